// Stand-in for the Youmi offer SDK (not the real library): told when the network credits points.
package xla.zf.fc.c;

public interface e {
    void a(float points);
}
