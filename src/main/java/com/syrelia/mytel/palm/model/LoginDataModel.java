/*
 * Login result with public, mutable fields that callers read and write directly. The constructor
 * sets ecode, the two timestamps, nick, sid and userId to null or 0L, the same values Java gives
 * by default. ssoToken, headPicLink and extendAttribute also start as null.
 */
package com.syrelia.mytel.palm.model;

import java.util.Map;

public class LoginDataModel
{
	public String ssoToken;
	public String headPicLink;
	public Map<String,Object> extendAttribute;
	public String autoLoginToken = null;
	
	public String[] cookies = null;
	public String ecode = null;
	public long expires;
	public long logintime;
	public String nick;
	public String sid;
	public String userId;

	public LoginDataModel()
	{
		ecode = null;
		expires = 0L;
		logintime = 0L;
		nick = null;
		sid = null;
		userId = null;
	}
}
