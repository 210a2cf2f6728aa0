/*
 * Shows a list of messages passed in through the launching intent. onCreate binds the views and
 * reads a serialized MsgListBean stored under the "flag" extra. It takes the bean's message list
 * through initData, then sets the bean's title and hands the list to a MsgListAdapter. If the
 * extra, the bean or its list is missing, the screen finishes before any UI is updated. Subclasses
 * can override initData to fill details another way.
 */
package cn.zalrolix.toc.view.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.widget.msg.MsgListAdapter;
import cn.zalrolix.lib.widget.msg.MsgListBean;
import cn.zalrolix.lib.widget.msg.MsgMode;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 消息列表基类
 */
public class MsgListActivity extends ToCRootActivity {

    @BindView(R.id.lv)
    ListView mLv ;

    @BindView(R.id.btn_ok)
    protected Button mBtnOk;

    private MsgListAdapter adapter ;
    private List<MsgMode> details ;

    public MsgListBean mode ;


    @Override
    protected void onSuccess(int what, JSONObject jsonObject) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.list_layout);
        // Binding has to follow addContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // updateUI dereferences mode and details, so the early return keeps it from running on a
        // screen that is finishing.
        if (!initDetailsData()){
            finish();
            return;
        }
        updateUI();
    }

    @Override
    public void onClick(View v) {

    }

    protected void updateUI() {

        setTitle(mode.getTitle());
        initAdapter();

    }

    protected boolean initDetailsData(){
        Bundle extras = this.getIntent().getExtras();

        if (extras != null && extras.containsKey("flag")){

            mode = (MsgListBean) extras.getSerializable("flag");

            if (mode==null){
                return  false;
            }

            initData();

            if ( details == null){
                return false;
            }

            return true;

        }else{
            return false;
        }
    }


    /**
     * The first call creates the adapter and attaches it with zero divider height; later calls
     * pass the current details to the existing adapter. It always returns true.
     */
    protected boolean initAdapter(){
        if (adapter == null){
            adapter = new MsgListAdapter(this,details);
            mLv.setAdapter(adapter);
            mLv.setDividerHeight(0);
        }else{
            adapter.updateListView(details);
        }
        return true;
    }

    protected void initData(){
        details = mode.getMsgList();
    }


}
