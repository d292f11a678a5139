// Stand-in for Vungle's InitCallback: told when the SDK has started.
package com.vungle.warren;

public interface InitCallback {
    void onSuccess();
}
