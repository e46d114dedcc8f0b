/*
 * List response type whose getCodeOk override reports 1000 as its OK code.
 */
package com.ixtetro.djx.health.network.response;

import lib.extend.network.resp.ListResponseSimpleEx;

public class ListResponse<T> extends ListResponseSimpleEx<T> {

   @Override
   public int getCodeOk() {
      return 1000;
   }
}
