/*
 * Single response type reporting 1000 as its OK code, matching ListResponse.
 */
package com.ixtetro.djx.health.network.response;

import lib.extend.network.resp.ResponseEx;

public class Response<T> extends ResponseEx<T> {
   @Override
   public int getCodeOk() {
      return 1000;
   }
}
