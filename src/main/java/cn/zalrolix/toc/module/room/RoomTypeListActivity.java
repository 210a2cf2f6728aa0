/*
 * Shows the room_type_list layout under the title "找房" inside the ToCRootActivity frame.
 */
package cn.zalrolix.toc.module.room;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.zalrolix.toc.R;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

public class RoomTypeListActivity extends ToCRootActivity {
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        addContentView(R.layout.room_type_list);
        setTitle("找房");

    }

    /**
     * Left empty because this screen sends no requests.
     */
    @Override
    protected void onSuccess(int tag, JSONObject object) {

    }
}
