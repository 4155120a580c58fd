/*
 * Makes skip keep going until n bytes are passed or the stream ends, reading a single byte
 * whenever the wrapped stream's skip returns zero.
 */
package com.dormevio.zhiyue.android.utils.http;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkipInputStream extends FilterInputStream {

    public SkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long m = 0L;
        while (m < n) {
            long _m = in.skip(n - m);
            if (_m == 0L) {
                // skip() made no progress: read one byte to detect end of stream
                if (read() < 0)
                    break;
                _m = 1L;
            }
            m += _m;
        }
        // Less than n only at end of stream; a zero or negative n gives 0.
        return m;
    }
}
