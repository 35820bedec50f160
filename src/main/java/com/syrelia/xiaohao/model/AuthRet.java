package com.syrelia.xiaohao.model;

/**
 * The module of the auth gateway answer (mtop.alicom.ns.auth.gateway); nothing reads its fields.
 */
public class AuthRet {
}
