package com.mimenix.yjtool.util.ad.interfac;

/**
 * What an ad tells the game: shown, clicked, closed, failed, ready, and a video played to the end.
 */
public interface AbcAllCallBackListener {
	void onAdShow();

	void onAdClick();

	void onAdClose();

	void onAdFailed(String msg);

	void onAdReady();

	void onVideoPlayComplete();
}
