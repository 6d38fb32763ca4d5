package com.b.a.callback;

/*** Callback处理回调。*/
public interface Callback {
}
