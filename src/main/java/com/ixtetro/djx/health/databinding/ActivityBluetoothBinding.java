/*
 * Holds typed references to the views of the Bluetooth screen: connect, disconnect, search and
 * send buttons, a message input, a device list and text views for address, name, connection state
 * and send and receive results. inflate builds the layout and passes its root to bind. bind looks
 * up eighteen required children in a fixed order and constructs the binding only when all are
 * found; the first absent one ends the call with a NullPointerException naming its id.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityBluetoothBinding implements ViewBinding {
  /**
   * The layout's outermost element; bind casts the view it is given to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final Button btToSend;

  @NonNull
  public final EditText etSendMsg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDataSendReceive;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Only the ListView itself is bound; this class sets no adapter on it.
   */
  @NonNull
  public final ListView lvDevices;

  /**
   * A LinearLayout found by the id main somewhere below the root; it is not the view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurConState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiveResult;

  @NonNull
  public final TextView tvSendResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes each view after confirming it is non-null, so none of
   * these final fields can hold null.
   */
  private ActivityBluetoothBinding(@NonNull RelativeLayout rootView, @NonNull Button btConnect,
      @NonNull Button btDisconnect, @NonNull Button btSearch, @NonNull Button btToSend,
      @NonNull EditText etSendMsg, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDataSendReceive, @NonNull LinearLayout llDeviceList,
      @NonNull LinearLayout llSearch, @NonNull ListView lvDevices, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAddress,
      @NonNull TextView tvCurConState, @NonNull TextView tvName, @NonNull TextView tvReceiveResult,
      @NonNull TextView tvSendResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btSearch = btSearch;
    this.btToSend = btToSend;
    this.etSendMsg = etSendMsg;
    this.ivBack = ivBack;
    this.llDataSendReceive = llDataSendReceive;
    this.llDeviceList = llDeviceList;
    this.llSearch = llSearch;
    this.lvDevices = lvDevices;
    this.main = main;
    this.rlTitle = rlTitle;
    this.tvAddress = tvAddress;
    this.tvCurConState = tvCurConState;
    this.tvName = tvName;
    this.tvReceiveResult = tvReceiveResult;
    this.tvSendResult = tvSendResult;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives back the RelativeLayout bind was called with, already narrowed from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no LayoutParams from its layout_
   * attributes until something adds it to a container.
   */
  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it, so the
    // returned view is the layout root itself and not parent; bind depends on that.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    // Attachment is done by hand here; a null parent with a true flag throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is scoped to rootView's descendants, so shared ids such as iv_back, rl_title and
   * tv_title resolve inside this layout only.
   */
  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow declaration order, and id is reassigned before each, so after a break it
    // holds the first view that failed; for example, missing bt_search and tv_name yields
    // bt_search.
    missingId: {
      id = R.id.bt_connect;
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.bt_disconnect;
      Button btDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnect == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_to_send;
      Button btToSend = ViewBindings.findChildViewById(rootView, id);
      if (btToSend == null) {
        break missingId;
      }

      id = R.id.et_send_msg;
      EditText etSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (etSendMsg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_data_send_receive;
      LinearLayout llDataSendReceive = ViewBindings.findChildViewById(rootView, id);
      if (llDataSendReceive == null) {
        break missingId;
      }

      id = R.id.ll_device_list;
      LinearLayout llDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceList == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lv_devices;
      ListView lvDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvDevices == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cur_con_state;
      TextView tvCurConState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurConState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_receive_result;
      TextView tvReceiveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveResult == null) {
        break missingId;
      }

      id = R.id.tv_send_result;
      TextView tvSendResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSendResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all eighteen children were found, so a
      // wrong root type surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityBluetoothBinding((RelativeLayout) rootView, btConnect, btDisconnect,
          btSearch, btToSend, etSendMsg, ivBack, llDataSendReceive, llDeviceList, llSearch,
          lvDevices, main, rlTitle, tvAddress, tvCurConState, tvName, tvReceiveResult, tvSendResult,
          tvTitle);
    }
    // Converts the id into its package:type/entry resource name, so a missing lv_devices produces
    // a message ending in id/lv_devices rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
