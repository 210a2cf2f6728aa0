/*
 * Backs the image grid of JCameraEditView by inflating one item_camera tile for each
 * CameraEditBean in the list. A tile whose image path is a URL is filled by Picasso, with a stub
 * icon while loading and an error icon on failure. On success the loaded bitmap is written back
 * into the bean, so later readers of getBitmap, such as the full-size viewer, get the downloaded
 * image. Any other tile shows the bean's bitmap directly.
 */
package cn.zalrolix.lib.widget.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.utils.JStringUtil;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CameraEditAdapter extends BaseAdapter {


    private Context context;
    private List<CameraEditBean> pList;


    public CameraEditAdapter(Context context, List<CameraEditBean> pList) {
        this.context = context;
        this.pList = pList;
    }

    /**
     * Takes the new list, which may be the same instance after the caller changed it in place, and
     * asks the grid to redraw; getCount and getView read pList directly.
     */
    public void updateList(List<CameraEditBean> pList) {
        this.pList = pList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return pList.size();
    }

    @Override
    public CameraEditBean getItem(int position) {
        return pList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_camera, parent, false);
        final ImageView mIvImageItem = (ImageView) itemView.findViewById(R.id.iv_image_item);
        if (JStringUtil.isURL(pList.get(position).getImgPath())) {
            Picasso.with(context)
                    .load(pList.get(position).getImgPath())
                    .placeholder(R.mipmap.icon_stub)
                    .error(R.mipmap.icon_error)
                    .into(mIvImageItem, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Caches the downloaded bitmap in the bean, so a later getBitmap
                            // returns it instead of the load-failed icon.
                            pList.get(position).setBitmap(((BitmapDrawable) mIvImageItem.getDrawable()).getBitmap());
                        }

                        @Override
                        public void onError() {
                        }
                    });
        } else {
            mIvImageItem.setImageBitmap(pList.get(position).getBitmap());
        }

        return itemView;
    }


}
