package com.syrara.ad;

/**
 * The game's ad callback, stored by AdAdapter.SetAdCallBack.
 */
public interface AdListener
{
}
