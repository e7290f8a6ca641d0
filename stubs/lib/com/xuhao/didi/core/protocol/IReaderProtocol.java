// Stand-in for OkSocket's IReaderProtocol (library not served): tells the reader how long header and body are.
package com.xuhao.didi.core.protocol;

import java.nio.ByteOrder;

public interface IReaderProtocol {
    int getHeaderLength();

    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
