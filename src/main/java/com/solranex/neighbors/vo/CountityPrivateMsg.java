/*
 * Carries one private message between two users as a plain bean, with sender and receiver ids, the
 * text, a send time kept as a string and an int read flag. The values are only stored and
 * returned.
 */
package com.solranex.neighbors.vo;

/**
 * 私信bean
 *
 */
public class CountityPrivateMsg {

	private int id;
	private int senduid;
	private String content;
	private String sendtime;
	private int receiveuid;
	/**
	 * Int flag rather than boolean, so any value the source supplies is kept as is; nothing here
	 * limits it to 0 or 1.
	 */
	private int is_read;
	
	public String getContent() {
		return content;
	}
	public int getId() {
		return id;
	}
	public int getIs_read() {
		return is_read;
	}
	public int getReceiveuid() {
		return receiveuid;
	}
	public String getSendtime() {
		return sendtime;
	}
	public int getSenduid() {
		return senduid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs_read(int is_read) {
		this.is_read = is_read;
	}
	public void setReceiveuid(int receiveuid) {
		this.receiveuid = receiveuid;
	}
	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}
	public void setSenduid(int senduid) {
		this.senduid = senduid;
	}
}
