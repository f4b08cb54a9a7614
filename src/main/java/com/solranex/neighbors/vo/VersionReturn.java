/*
 * Carries one version record (id, mark, marketno, platform, prompt, url, versionNo) as a mutable
 * bean whose setters store values unchecked and whose getters return them as stored.
 */
package com.solranex.neighbors.vo;

public class VersionReturn {
    private int id;
    private int mark;
    private String marketno;
    private String platform;
    private String prompt;
    private String url;
    /**
     * versionNo is a String, so ordering between versions must be worked out by the caller; this
     * class does no comparison.
     */
    private String versionNo;

    public int getId() {
        return id;
    }

    public int getMark() {
        return mark;
    }

    public String getMarketno() {
        return marketno;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setMarketno(String marketno) {
        this.marketno = marketno;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
