package com.google.ar.imp.apibindings;

/** Callback interface used by {@link ImpressNativeApi#createAndStartAnimator} */
interface IAssetAnimator {

  public void onComplete();

  public void onFailure(String errorMessage);
}
