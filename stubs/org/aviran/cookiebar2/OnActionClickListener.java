// Replacement for CookieBar2, which no registry here serves: called when the bar's action is tapped.
package org.aviran.cookiebar2;

public interface OnActionClickListener {
    void onClick();
}
