// Stand-in for the Youmi offer SDK (not the real library): the states of one offer's download; c is the download done,
// the five-argument a is its progress.
package xla.zf.fc.c.a;

public interface n {
    void a(int position);

    void b(int position);

    void c(int position);

    void d(int position);

    void a(int position, long totalSize, long downloadedSize, int percentage, long speed);
}
