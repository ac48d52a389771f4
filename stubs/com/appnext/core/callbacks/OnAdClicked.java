// Stand-in for the Appnext ads SDK (an ad service).
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
