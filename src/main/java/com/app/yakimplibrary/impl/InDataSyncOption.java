/*
 * Request contract that ImplDataSync implements to send data-sync commands.
 */
package com.app.yakimplibrary.impl;

import com.app.yakimplibrary.beans.datasync.EnDataSyncOption;

interface InDataSyncOption {

    void dataRequest(EnDataSyncOption dataOption, EnRequestMode enRequestMode, int... data);

}
