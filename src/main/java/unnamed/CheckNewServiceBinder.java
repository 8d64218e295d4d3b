/*
 * Binder with no state or methods; the service passed to its constructor is ignored.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client1798030.CheckNewService;

/**
 * CheckNewService 使用的 Binder
 */

 public final class CheckNewServiceBinder extends Binder
 {
     public CheckNewServiceBinder(CheckNewService outer) { }
 }
