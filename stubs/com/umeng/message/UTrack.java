// Stand-in for the Umeng push SDK's UTrack (not the real library): only the callback type that PushAgent takes.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
