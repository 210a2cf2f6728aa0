/*
 * Turns a list of MsgMode items into row views, choosing a layout by each item's MsgType. Head and
 * timeMsg rows are inflated from layouts, img rows become a read-only JCameraEditView, and every
 * other type becomes a MsgView. The item that follows in pList decides whether a row's end view or
 * bottom line appears, so how a row looks depends on list order. A fresh view is built on each
 * call and convertView is never reused.
 */
package cn.zalrolix.lib.widget.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.adapter.JSerializableAdapter;
import cn.zalrolix.lib.utils.JIntentUtils;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.widget.image.JCameraEditView;

import java.util.List;

public class MsgListAdapter extends JSerializableAdapter<MsgMode> {

    /**
     * Created once in the constructor from the same context given to the superclass, and shared by
     * every inflate call.
     */
    private LayoutInflater mInflater;

    public MsgListAdapter(Context context, List<MsgMode> pList) {
        super(context, pList);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View getConvertView(MsgMode mode, int position, View convertView, ViewGroup parent) {
        MsgType type = mode.getType();
        if (type == MsgType.head) {
            // Inflated with attachToRoot false so the list's view group, not the inflater,
            // attaches the row.
            View headView = mInflater.inflate(R.layout.pm_item_head_msg, parent, false);
            ((TextView) headView.findViewById(R.id.pm_tv_head_text)).setText(mode.getMsg());
            TextView headState = headView.findViewById(R.id.pm_tv_head_state);
            // The state label shows only when the tag carries text; otherwise it is set to GONE so
            // it takes no space.
            if (JStringUtil.isNull(mode.getTag())) {
                headState.setVisibility(View.GONE);
            } else {
                headState.setVisibility(View.VISIBLE);
                headState.setText(mode.getTag());
            }
            return headView;
        } else if (type == MsgType.img) {
            // Image rows reuse the camera edit widget with editing turned off, and msg and tag are
            // handed to setImageView unchanged.
            JCameraEditView editView = new JCameraEditView(context);
            editView.setType(1);
            editView.setEdit(false);
            editView.setImageView(mode.getMsg(), mode.getTag());
            return editView;
        } else if (type == MsgType.timeMsg) {
            View timeView = mInflater.inflate(R.layout.pm_item_time_msg, parent, false);
            ((TextView) timeView.findViewById(R.id.pm_tv_time)).setText(mode.getTag());
            ((TextView) timeView.findViewById(R.id.pm_tv_content)).setText(mode.getMsg());
            // The end view stays visible only when another timeMsg follows, so a run of three
            // timeMsg items shows it on the first two and hides it on the third.
            if (position == pList.size() - 1) {
                timeView.findViewById(R.id.pm_v_end).setVisibility(View.GONE);
            } else {
                boolean hasTimeEnd = pList.get(position + 1).getType() == MsgType.timeMsg;
                if (!hasTimeEnd) {
                    timeView.findViewById(R.id.pm_v_end).setVisibility(View.GONE);
                }
            }
            return timeView;
        } else {
            // Covers text, phone, contact and email, and also audio and video, which have no
            // branch of their own and reach the switch default.
            MsgView msgView = new MsgView(context, null);
            msgView.setBackgroundResource(R.color.white);
            if (position == pList.size() - 1) {
                msgView.setBottomLine(false);
            } else {
                MsgType nextType = pList.get(position + 1).getType();
                if (!(nextType == MsgType.text || nextType == MsgType.phone
                        || nextType == MsgType.contact || nextType == MsgType.email)) {
                    msgView.setBottomLine(true);
                }
            }
            // This call sets the final bottom line: it is drawn only when a next item exists and
            // is text, so a text row before a phone row has none and the last row never has one.
            msgView.setBottomLine(!(position == pList.size() - 1 || pList.get(position + 1).getType() != MsgType.text));
            msgView.setmContent(mode.getMsg());
            msgView.setVTag(mode.getTag());
            switch (type) {
                case contact:
                    msgView.setViewType(2);
                    msgView.showDrawableRight(true);
                    msgView.setDrawableRight(R.mipmap.icon_next);
                    // Contact clicks go to the listener held by the superclass, with 0 as the
                    // position argument rather than the row position; with no listener set, the
                    // row has no click action.
                    if (iListener != null) {
                        msgView.setiListener((view) -> iListener.onItemViewClick(view, 0, mode));
                    }
                    break;
                case phone:
                    msgView.setViewType(2);
                    msgView.showDrawableRight(true);
                    msgView.setDrawableRight(R.mipmap.ic_phone);
                    msgView.setiListener((view) -> {
                        // Dialing is skipped when JStringUtil.isNull reports the number as empty,
                        // so a blank phone row does nothing on tap.
                        if (!JStringUtil.isNull(mode.getMsg())) {
                            JIntentUtils.openTel(context, mode.getMsg());
                        }
                    });
                    break;
                case email:
                    msgView.setViewType(2);
                    msgView.showDrawableRight(true);
                    msgView.setDrawableRight(R.mipmap.icon_email);
                    // The message is passed as the email address, with empty strings for the other
                    // two arguments.
                    msgView.setiListener((view) -> JIntentUtils.openEmail(context, mode.getMsg(), "", ""));
                    break;
                default:
                    // Plain text, audio and video rows are made read-only and show no right-side
                    // icon.
                    msgView.setEditable(false);
                    msgView.showDrawableRight(false);
                    break;
            }
            return msgView;
        }
    }

}
