package com.google.ar.imp.apibindings;

/** Callback interface used by {@link ImpressNativeApi#createAndStartAssetLoader(String)} */
interface IAssetLoader {

  public void onSuccess(long assetId);

  public void onFailure(String errorMessage);
}
