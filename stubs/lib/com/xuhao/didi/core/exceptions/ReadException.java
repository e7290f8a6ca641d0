// Stand-in for OkSocket's ReadException (library not served): a read on the socket failed or the peer closed it.
package com.xuhao.didi.core.exceptions;

public class ReadException extends RuntimeException {
    public ReadException(String message) {
        super(message);
    }

    public ReadException(Throwable cause) {
        super(cause);
    }
}
