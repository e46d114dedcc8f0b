// Stand-in for the Tencent IM SDK's group @-mention record (com.tencent.imsdk.message.MessageAtInfo); only its type is used.
package com.tencent.imsdk.message;

import java.io.Serializable;

public class MessageAtInfo implements Serializable {
}
