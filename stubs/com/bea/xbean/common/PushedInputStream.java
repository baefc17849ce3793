// Stand-in for the XML object runtime's pushed input stream: an InputStream whose subclass pushes
// bytes into it through getOutputStream() when fill(n) is asked for more.
package com.bea.xbean.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class PushedInputStream extends InputStream
{
    private byte[] _buf = new byte[256];
    private int _start;
    private int _end;

    private final OutputStream _out = new OutputStream()
    {
        public void write(int b)
        {
            ensure(1);
            _buf[_end++] = (byte) b;
        }

        public void write(byte[] b, int off, int len)
        {
            ensure(len);
            System.arraycopy(b, off, _buf, _end, len);
            _end += len;
        }
    };

    protected PushedInputStream()
    {
    }

    /** Called when the buffer is empty; pushes more bytes, or none at the end. */
    protected abstract void fill(int requestedBytes) throws IOException;

    public OutputStream getOutputStream()
    {
        return _out;
    }

    private void ensure(int more)
    {
        if (_end + more <= _buf.length)
            return;
        int used = _end - _start;
        byte[] b = used + more <= _buf.length ? _buf : new byte[Math.max(_buf.length * 2, used + more)];
        System.arraycopy(_buf, _start, b, 0, used);
        _buf = b;
        _start = 0;
        _end = used;
    }

    public int available()
    {
        return _end - _start;
    }

    public int read() throws IOException
    {
        if (_start == _end)
            fill(1);
        if (_start == _end)
            return -1;
        return _buf[_start++] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException
    {
        if (len == 0)
            return 0;
        if (_start == _end)
            fill(len);
        if (_start == _end)
            return -1;
        int n = Math.min(len, _end - _start);
        System.arraycopy(_buf, _start, b, off, n);
        _start += n;
        return n;
    }
}
