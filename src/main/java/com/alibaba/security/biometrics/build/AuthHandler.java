/*
 * Implements a chain of handlers for authentication requests, where each handler serves one
 * AuthContext.AuthType. setNext appends handlers to the tail of a singly linked chain. process
 * walks the chain until a handler whose type matches returns true from handleRequest, marking the
 * context PROCESSING while a matching handler works and PROCESS_END when the walk stops. cancel
 * walks the same chain and marks each handler's stored context CANCELED, and reset drops that
 * stored reference.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.AuthContext;

public abstract class AuthHandler {

    /**
     * 认证类型
     */
    protected AuthContext.AuthType authType = AuthContext.AuthType.UNKNOWN;

    /**
     * 下一个认证hander
     */
    protected AuthHandler next;

    /**
     * 当前传递的认证请求上下文
     */
    protected AuthContext authContext;

    /**
     * @return 当前Handler处理的认证类型
     */
    public AuthContext.AuthType getAuthType() {
        return authType;
    }

    /**
     * @return 获取下一个认证handler
     */
    public AuthHandler getNext() {
        return next;
    }

    /**
     * @return 获取当前认证请求上下文
     */
    public AuthContext getAuthContext() {
        return authContext;
    }

    /**
     * @param authContext 设置当前认证请求上下文
     */
    public void setAuthContext(AuthContext authContext) {
        this.authContext = authContext;
    }

    /**
     * 设置认证处理handler链
     * @param next 下一个认证处理handler
     */
    public void setNext(AuthHandler next) {
        // Walks from this handler to the current tail, so a.setNext(b) then a.setNext(c) yields a
        // -> b -> c; a null argument leaves the chain unchanged.
        if (next != null) {
            AuthHandler last = this;
            while (last.next != null) {
                last = last.next;
            }
            last.next = next;
        }
    }

    /**
     * 判定当前处理handler是否处理请求的类型
     * @param authContext 认证请求上下文
     * @return 是或者否
     */
    protected boolean matchesAuthType(AuthContext authContext) {
        if (this.getAuthType() == AuthContext.AuthType.UNKNOWN) {
            return false;
        } else {
            return this.authType == authContext.getAuthType();
        }
    }

    /**
     * 认证请求处理handler
     * @param authContext 请求上下文
     * @return 是否被处理
     */
    public boolean process(AuthContext authContext) {
        boolean handled = false;
        if (matchesAuthType(authContext)) {
            authContext.setAuthState(AuthContext.AuthState.PROCESSING);
            this.setAuthContext(authContext);
            handled = handleRequest(authContext);
        }
        //处理之后的handler派发
        if (!handled && getNext() != null) {
            return getNext().process(authContext);
        }
        // 认证请求处理结束，设置当前的认证状态为处理结束
        authContext.setAuthState(AuthContext.AuthState.PROCESS_END);
        return handled;
    }

    /**取消认证*/
    public void cancel() {
        //当前认证上下文设置为取消状态
        this.getAuthContext().setAuthState(AuthContext.AuthState.CANCELED);
        // Each handler marks its own stored context, the one set by setAuthContext or by a
        // matching process call, so every handler in the chain needs one set before cancel reaches
        // it.
        if (getNext() != null) {
            getNext().cancel();
        }
    }

    /**
     * 具体认证请求处理，会传递到该方法中
     * @param authContext 请求上下文
     * @return 请求是否处理
     */
    protected abstract boolean handleRequest(AuthContext authContext);

    /**
     * 重置资源，解除引用
     */
    public void reset() {
        this.authContext = null;
    }
}
