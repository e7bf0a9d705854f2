/*
 * Drives the UMeng social SDK's share panel. The constructor registers handlers for QQ, QZone,
 * WeChat, WeChat Moments, email and SMS, using AppConfig IDs and keys. share() fills one content
 * object per platform with the same values and then opens the panel. The handlers are registered
 * again every time a helper is constructed.
 */
package com.gallefen.umengshare;

import android.app.Activity;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class UMengShareHelper {

    /**
     * Fetched from the factory under the descriptor "com.umeng.share"; every setShareMedia call in
     * share() configures this object before openShare.
     */
    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    private Activity activity;

    public UMengShareHelper(Activity act) {
        activity = act;

        // QQ分享
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(act, AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);
        qqSsoHandler.addToSocialSDK();
        // QQ空间分享
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(act, AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);
        qZoneSsoHandler.addToSocialSDK();
        // 微信分享
        UMWXHandler wxHandler = new UMWXHandler(act, AppConfig.WX_APP_ID, AppConfig.WX_APP_KEY);
        wxHandler.addToSocialSDK();
        // 微信分享到朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(act, AppConfig.WX_APP_ID, AppConfig.WX_APP_KEY);
        // setToCircle(true) makes this second WeChat handler post to Moments, while the first
        // keeps its default target.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // 邮件
        EmailHandler emailHandler = new EmailHandler();
        emailHandler.addToSocialSDK();

        // 短信
        SmsHandler smsHandler = new SmsHandler();
        smsHandler.addToSocialSDK();
    }

    public void share(String title, String content, String url, String image_url) {
        // A single UMImage built from image_url is reused by every platform that takes an image.
        UMImage image = new UMImage(activity, image_url);

        // 微信
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(content);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(url);
        weixinContent.setShareImage(image);
        mController.setShareMedia(weixinContent);

        // 微信朋友圈
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTitle(title);
        circleMedia.setShareImage(image);
        circleMedia.setTargetUrl(url);
        mController.setShareMedia(circleMedia);

        // 腾讯微博
        TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
        tencentWbShareContent.setShareContent(content);
        tencentWbShareContent.setTitle(title);
        tencentWbShareContent.setShareImage(image);
        tencentWbShareContent.setTargetUrl(url);
        mController.setShareMedia(tencentWbShareContent);

        // QQ
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(title);
        qqShareContent.setShareImage(image);
        qqShareContent.setTargetUrl(url);
        mController.setShareMedia(qqShareContent);

        // 新浪微博
        SinaShareContent sinaShareContent = new SinaShareContent();
        sinaShareContent.setShareContent(content);
        sinaShareContent.setTitle(title);
        sinaShareContent.setTargetUrl(url);
        mController.setShareMedia(sinaShareContent);

        // 短信
        SmsShareContent smsShareContent = new SmsShareContent();
        // SMS content carries only the text, with no title, URL or image.
        smsShareContent.setShareContent(content);
        mController.setShareMedia(smsShareContent);

        // 邮件
        MailShareContent mailShareContent = new MailShareContent();
        // Mail gets the title and text but no URL or image.
        mailShareContent.setTitle(title);
        mailShareContent.setShareContent(content);
        mController.setShareMedia(mailShareContent);

        // Controller-wide values repeat the same title, text and image, and set the URL as the app
        // website, for platforms that have no content object of their own.
        mController.setEntityName(title);
        mController.setShareContent(content);
        mController.setShareImage(image);
        mController.setAppWebSite(url);

        // Called last so that every content object is in place before the panel opens.
        mController.openShare(activity, false);
    }
}
