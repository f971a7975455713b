package com.syrara.ttad;

/**
 * Base of every ad type that TTADManager dispatches to.
 */
public abstract class AdBase {

    public abstract boolean IsReady();

    public abstract void LoadAd();

    public abstract void ShowAd();
}
