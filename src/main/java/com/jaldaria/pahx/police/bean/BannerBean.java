package com.jaldaria.pahx.police.bean;

/**
 * One banner page: the image url, and "true"/"false" in vedioUrl and voiceUrl to say whether a
 * tap opens the video or plays the recording.
 */
public class BannerBean {

    private String url;
    private String vedioUrl;
    private String voiceUrl;

    public BannerBean(String url, String vedioUrl, String voiceUrl) {
        this.url = url;
        this.vedioUrl = vedioUrl;
        this.voiceUrl = voiceUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
