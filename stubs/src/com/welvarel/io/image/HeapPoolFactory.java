// Host shim, stands in for Fresco's native-memory PoolFactory: a Fresco 1.x PoolFactory whose
// byte buffers live on the Java heap, because libimagepipeline.so (NativeMemoryChunk) cannot load
// on the JVM that runs the tests.
package com.welvarel.io.image;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HeapPoolFactory extends PoolFactory {
  public HeapPoolFactory() { super(PoolConfig.newBuilder().build()); }

  private final PooledByteBufferFactory factory = new PooledByteBufferFactory() {
    public PooledByteBuffer newByteBuffer(int size) { return new Buf(new byte[size], size); }
    public PooledByteBuffer newByteBuffer(byte[] bytes) { return new Buf(bytes.clone(), bytes.length); }
    public PooledByteBuffer newByteBuffer(InputStream in) throws IOException { return newByteBuffer(in, 16 * 1024); }
    // initialCapacity is ignored here and the stream grows as it is written, where Fresco's
    // factory sizes its pooled stream from that value.
    public PooledByteBuffer newByteBuffer(InputStream in, int initialCapacity) throws IOException {
      Out o = new Out(); byte[] b = new byte[8192]; int n; while ((n = in.read(b)) >= 0) o.write(b, 0, n); return o.toByteBuffer();
    }
    public PooledByteBufferOutputStream newOutputStream() { return new Out(); }
    public PooledByteBufferOutputStream newOutputStream(int initialCapacity) { return new Out(); }
  };

  @Override public PooledByteBufferFactory getPooledByteBufferFactory() { return factory; }

  static final class Out extends PooledByteBufferOutputStream {
    private final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    @Override public void write(int b) { bos.write(b); }
    @Override public void write(byte[] b, int off, int len) { bos.write(b, off, len); }
    @Override public PooledByteBuffer toByteBuffer() { byte[] a = bos.toByteArray(); return new Buf(a, a.length); }
    @Override public int size() { return bos.size(); }
  }

  static final class Buf implements PooledByteBuffer {
    private byte[] data; private final int size;
    Buf(byte[] data, int size) { this.data = data; this.size = size; }
    public int size() { check(); return size; }
    public byte read(int offset) { check(); return data[offset]; }
    public void read(int offset, byte[] buffer, int bufferOffset, int length) { check(); System.arraycopy(data, offset, buffer, bufferOffset, length); }
    public long getNativePtr() { throw new UnsupportedOperationException("heap buffer"); }
    /**
     * Closing only drops the array and returns nothing to a pool; any later size or read throws
     * ClosedException through check.
     */
    public synchronized void close() { data = null; }
    public synchronized boolean isClosed() { return data == null; }
    private void check() { if (data == null) throw new PooledByteBuffer.ClosedException(); }
  }
}
