// Stand-in for OkSocket's ISendable (library not served): something that turns itself into the bytes to write.
package com.xuhao.didi.core.iocore.interfaces;

public interface ISendable {
    byte[] parse();
}
