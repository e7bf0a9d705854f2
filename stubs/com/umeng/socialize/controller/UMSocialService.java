// Stand-in for the Umeng social SDK (sign-in and share service, not rebuilt): signs in through a platform's client,
// answers with the user info that the client gave, and shares through the system's chooser.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the last text, image and site set. openShare sends the entity name as subject and the
 * text and site as plain text to the system chooser. forceLandscape, the image and every
 * setShareMedia content go unused, where the SDK would show its own share panel.
 */
public class UMSocialService {
    private final List<BaseShareContent> shareMedia = new ArrayList<>();
    private String entityName;
    private String shareContent;
    private UMImage shareImage;
    private String appWebSite;

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        getConfig().setAuthListener(listener);
        getConfig().getSsoHandler(platform).authorize(activity);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        listener.onComplete(200, getConfig().getUserInfo(platform));
    }

    public void setShareMedia(BaseShareContent content) {
        shareMedia.add(content);
    }

    public void setEntityName(String name) {
        entityName = name;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareImage(UMImage image) {
        shareImage = image;
    }

    public void setAppWebSite(String url) {
        appWebSite = url;
    }

    public void openShare(Activity activity, boolean forceLandscape) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, entityName);
        send.putExtra(Intent.EXTRA_TEXT, shareContent + " " + appWebSite);
        activity.startActivity(Intent.createChooser(send, entityName));
    }
}
