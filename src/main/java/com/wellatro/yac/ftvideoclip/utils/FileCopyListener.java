/*
 * Callbacks for a file copy's start, success, failure and end, none taking arguments.
 */
package com.wellatro.yac.ftvideoclip.utils;

public abstract interface FileCopyListener {
  public abstract void onStart()   ;
  public abstract void onSucess()   ;
  public abstract void onfail()  ;
  public abstract void onEnd()  ;
}
