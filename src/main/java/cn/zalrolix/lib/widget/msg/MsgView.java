/*
 * A compound form field that shows a tag label with either an editable text box (view type 1) or
 * read-only text with a right-hand icon and a click listener (view type 2). setLayout picks a
 * vertical or horizontal layout, initView looks up the child views, and the constructor then
 * applies XML attributes through the same chainable setters callers use. A text watcher on the
 * edit box keeps mContent and the remaining-characters prompt current as the user types.
 * getmContent reads from whichever content view is visible.
 */
package cn.zalrolix.lib.widget.msg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.widget.JWidget;

public class MsgView extends JWidget {

    /**
     * Cached content text, refreshed by the text watcher, setmContent and getmContent; it can lag
     * the read-only text view until getmContent is called.
     */
    private String mContent;
    private boolean editable;
    EditText vContent;
    TextView vTextContent;
    ImageView vDrawableRight;

    View vLin;
    View vBottom;
    TextView vPrompt;
    TextView vTag;

    LinearLayout vLlMsg;
    LinearLayout vLlView;


    /**
     * Kept so setViewType can reapply them. Both start at 0, which setViewType raises to 3 lines
     * and which setMaxLength turns into 200.
     */
    private int lines;
    private int maxLength;

    OnKeyListener keyListener;
    public MsgView setKeyListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
        vContent.setOnKeyListener(keyListener);
        return this;
    }

    OnClickListener iListener;
    /**
     * Stored so setViewType(2) can reattach it; the click target is the whole vLlView container,
     * not the icon alone.
     */
    public MsgView setiListener(OnClickListener iListener) {
        this.iListener = iListener;
        vLlView.setOnClickListener(this.iListener);
        return this;
    }

    public MsgView setVTag(String tag) {
        // Null-checked, unlike most setters here, so a layout without a tag view is tolerated.
        if (vTag != null) vTag.setText(tag);
        return this;
    }
    public MsgView setDrawableRight(int res) {
        // Sets the image as the view background, the same way the drawableRight attribute is
        // applied in the constructor.
        vDrawableRight.setBackgroundResource(res);
        return this;
    }
    public MsgView showDrawableRight(boolean isShow) {
        vDrawableRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public MsgView setBottomLine(boolean isShow) {
        vBottom.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * Applied to both content views so the height stays the same when the view type switches;
     * setViewType(1) may later raise it to at least 3.
     */
    public MsgView setLines(int lines) {
        this.lines = lines;
        vContent.setLines(lines);
        vTextContent.setLines(lines);
        return this;
    }

    public MsgView setOnlyOneLine() {
        vContent.setSingleLine(true);
        vTextContent.setSingleLine(true);
        return this;
    }

    public MsgView setMaxLength(int maxLength) {
        // Zero or negative means no usable limit was given, so 200 is used; the attribute fallback
        // -1 from the constructor becomes 200.
        if (maxLength <= 0) maxLength = 200;
        this.maxLength = maxLength;
        // The prompt counts the text already present, as the text watcher does on each change.
        vPrompt.setText(String.format("最大字数%s,还可输入%s", maxLength, maxLength - vContent.length()));
        // Replaces any existing input filters with just this length filter, so characters beyond
        // maxLength are rejected while typing.
        vContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    int viewType = 1;//1:可编辑view类型,只能编辑  2:不可编辑,只点击
    public MsgView setViewType(int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                vDrawableRight.setVisibility(View.GONE);
                // Editable mode needs at least 3 rows: a value of 1 becomes 3, while 5 stays 5.
                lines = lines > 3 ? lines : 3;
                setLines(lines);
                // Reapplied so the prompt and the length filter exist even if no limit was set;
                // with the initial 0 this gives a 200-character limit.
                setMaxLength(maxLength);
                vLin.setVisibility(View.VISIBLE);
                vPrompt.setVisibility(View.VISIBLE);
                vContent.setVisibility(View.VISIBLE);
                vTextContent.setVisibility(View.GONE);
                break;
            case 2:
                vContent.setVisibility(View.GONE);
                vTextContent.setVisibility(View.VISIBLE);
                vDrawableRight.setVisibility(View.VISIBLE);
                // Reattaches the stored click listener to the container; if none has been set yet,
                // this passes null.
                setiListener(iListener);
                break;
            // Other values only record viewType and leave visibility as it is; the constructor's
            // fallback 0 for mvViewType lands here.
            default:
                break;
        }
        return this;
    }

    /**
     * The loop below uses vContent and the other child views directly, so they must already be
     * found when the superclass constructor returns. viewType's initialiser to 1 runs only after
     * super() returns.
     */
    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.MsgView);

        int indexCount = types.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = types.getIndex(i);
            if (index == R.styleable.MsgView_android_hint) {
                vContent.setHint(types.getString(index));
            } else if (index == R.styleable.MsgView_mvViewType) {
                setViewType(types.getInt(index, 0));
            } else if (index == R.styleable.MsgView_mvTag) {
                vTag.setText(types.getString(index));
            } else if (index == R.styleable.MsgView_mvContent) {
                mContent = types.getString(index);
                vContent.setText(mContent);
            } else if (index == R.styleable.MsgView_android_drawableRight) {
                Drawable d = types.getDrawable(index);
                vDrawableRight.setVisibility(VISIBLE);
                vDrawableRight.setBackground(d);
            } else if (index == R.styleable.MsgView_android_editable) {
                setEditable(types.getBoolean(index, false));
            } else if (index == R.styleable.MsgView_android_inputType) {
                vContent.setInputType(types.getInt(index, -1));
            } else if (index == R.styleable.MsgView_android_lines) {
                setLines(types.getInt(index, 1));
            } else if (index == R.styleable.MsgView_android_maxLength) {
                setMaxLength(types.getInt(index, -1));
            } else if (index == R.styleable.MsgView_mvShowLine) {
                // Same effect as setBottomLine.
                vBottom.setVisibility(types.getBoolean(index, false) ? VISIBLE : GONE);
            }
            else if (index == R.styleable.MsgView_android_textColor) {
                vContent.setTextColor(types.getColor(index, 0xFFFFFF));
                vTextContent.setTextColor(types.getColor(index, 0xFFFFFF));
            }
        }
        // Returns the TypedArray to the system for reuse; it must not be read after this.
        types.recycle();
    }

    public MsgView setEditable(boolean editable) {
        this.editable = editable;
        vContent.setEnabled(editable);
        // The right icon shows only for an editable click-type field; otherwise it is made
        // INVISIBLE, which keeps its space rather than collapsing it.
        if (editable && viewType == 2) {
            vDrawableRight.setVisibility(View.VISIBLE);
        } else {
            vDrawableRight.setVisibility(View.INVISIBLE);
        }

        // Disables the whole widget as well as the edit box when editable is false.
        this.setEnabled(editable);
        return this;
    }

    public boolean isEditable() {
        return editable;
    }

    public MsgView setmContent(String mContent) {
        this.mContent = mContent;
        vContent.setText(mContent);
        vTextContent.setText(mContent);

        // Both views already hold the text, so only the one matching viewType is shown; any type
        // other than 2 shows the edit box.
        if (viewType == 2) {
            vContent.setVisibility(View.GONE);
            vTextContent.setVisibility(View.VISIBLE);
        } else {
            vContent.setVisibility(View.VISIBLE);
            vTextContent.setVisibility(View.GONE);
        }
        return this;
    }

    public String getmContent() {
        // Reads from whichever content view is visible and refreshes the cached mContent, so edits
        // made through a view returned by the getters are picked up.
        if (vContent.getVisibility() == View.VISIBLE) {
            mContent = vContent.getText().toString();
        } else {
            mContent = vTextContent.getText().toString();
        }
        return mContent;
    }

    public EditText getVContent () {
        return vContent;
    }

    public TextView getVTextContent () {
        return vTextContent;
    }

    public MsgView setHint (String hint) {
        if (vContent != null) vContent.setHint(hint);
        return this;
    }

    public void setContentColor(int cl) {
        vContent.setTextColor(cl);
        vTextContent.setTextColor(cl);
    }


    @Override
    protected void initView(AttributeSet attrs) {
        super.initView(attrs);
        vContent = (EditText) findViewById(R.id.et_content);
        vTextContent = (TextView) findViewById(R.id.tv_content);
        vDrawableRight = (ImageView) findViewById(R.id.iv_right);
        vLlMsg = (LinearLayout) findViewById(R.id.ll_msg);
        vLlView = (LinearLayout) findViewById(R.id.ll_view);
        vLin = findViewById(R.id.view_lins);
        vBottom = findViewById(R.id.view_line_bottom);
        vPrompt = (TextView) findViewById(R.id.tv_prompt);
        vTag = (TextView) findViewById(R.id.tv_tag);

        // Fires on every change, including setText calls from setmContent and the constructor.
        vContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mContent = vContent.getText().toString();
                // In the vertical layout the tag is hidden while the box is empty; in the
                // horizontal layout it is always shown.
                if (layout_type == 1) {
                    if (mContent.length() < 1) vTag.setVisibility(View.GONE);
                    else vTag.setVisibility(View.VISIBLE);
                } else vTag.setVisibility(View.VISIBLE);

                // Remaining count is maxLength minus the current length; for example, a limit of
                // 200 with 12 characters shows 188.
                vPrompt.setText(String.format("最大字数%s,还可输入%s", maxLength, maxLength - mContent.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Has no field initialiser, so a value written in setLayout during superclass construction is
     * not overwritten afterwards.
     */
    private int layout_type;
    @Override
    public int setLayout(AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.MsgView);
        int indexCount = type.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = type.getIndex(i);
            // Only mvLayoutType is read here. A value of 1 selects the vertical layout; any other
            // value, or a missing attribute that leaves 0, selects the horizontal one.
            if (index == R.styleable.MsgView_mvLayoutType) {
                layout_type = type.getInt(index, 2);
            }
        }
        type.recycle();

        if (layout_type == 1) return R.layout.view_vertical;
        return R.layout.view_horizontal;
    }
}
