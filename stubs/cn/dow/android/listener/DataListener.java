// Stand-in for the Duomeng offer SDK (not the real library): answer to a detail or mission request.
package cn.dow.android.listener;

public interface DataListener {
    void onResponse(Object[] objects);

    void onError(String msg);
}
