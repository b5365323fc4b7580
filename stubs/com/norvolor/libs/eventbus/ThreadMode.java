/** Stand-in for the vendored greenrobot EventBus ThreadMode: the thread a subscriber method runs on. */
package com.norvolor.libs.eventbus;

public enum ThreadMode {
    /** Android's main thread: the only mode the app asks for, so the bus delivers every event there. */
    MAIN
}
