// Stand-in for the JS scope class handed to SafeWebViewBridge's injected chrome client: the methods the pages call are not known, so it offers none.
package cn.pedant.SafeWebViewBridge;

public final class HostJsScope {

    private HostJsScope() {
    }
}
