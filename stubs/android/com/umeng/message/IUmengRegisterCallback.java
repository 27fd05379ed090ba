/* Stand-in for the push service client's com.umeng.message.IUmengRegisterCallback (see PushAgent). */
package com.umeng.message;

public interface IUmengRegisterCallback {

    /** The registration's device token, by which the push server addresses this device. */
    void onSuccess(String deviceToken);
}
