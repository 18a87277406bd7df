package com.telrebex.com;

import java.io.Serializable;

/**
 * The texts and links of one share, handed to SocialNetworkingManager.
 */
public class SocialBundle implements Serializable {

	private static final long serialVersionUID = 1L;

	public String app_name;
	public String caption;
	public String plink;
	public String PostMessage;
	public String ulink;
	public int res_drawable_twitter_icon;
}
