/*
 * Binds emergency-contact rows showing a name and a phone number, with a delete button that
 * reports the contact's id to the click listener.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.EmergencyContactItemVH;
import com.ixtetro.djx.health.model.MyContactListItem;

import lib.extend.adapter.AdapterEx;

public class EmergencyContactItemAdapter extends AdapterEx<MyContactListItem, EmergencyContactItemVH> {

    /**
     * Set through setClickListener; while it is null, delete taps are ignored.
     */
    private ClickListener clickListener;


    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_emergency_contact;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void refreshView(int position, EmergencyContactItemVH holder) {
        MyContactListItem item = getItem(position);
        String title = item.getString(MyContactListItem.TMyContactListItem.contactName);
        String phone = item.getString(MyContactListItem.TMyContactListItem.contactPhone);
        holder.getTvName().setText(title);
        holder.getTvPhone().setText(phone);
        // The handler is set on every bind, so a recycled row deletes the contact it now shows.
        // The id is read when the button is tapped, not during binding.
        holder.getTvDel().setOnClickListener(view -> {
            if (clickListener != null) {
                Long id = item.getLong(MyContactListItem.TMyContactListItem.id);
                clickListener.OnClickDelListener(id);
            }
        });
    }

    public interface ClickListener {
        void OnClickDelListener(Long id);
    }
}
