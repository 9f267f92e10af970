/*
 * Builds a full-screen popup that holds a stack of tappable text buttons and a cancel label.
 * Callers configure a MyPopupWindow.Builder with setCommonBtn and setCancelBtn, then call
 * createPopupwindow. That call inflates the layout through createView once and wraps it in a
 * MyPopupWindow sized MATCH_PARENT. createView turns the stored BtnBean list into rows, choosing
 * each row's rounded background by its position and placing separator lines between rows. Each
 * button, the cancel label and the root view dismiss the popup held in the builder's
 * mMyPopupWindow field when tapped.
 */
package com.ixvafen.cowl.ui.utils.photoPickerUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.utils.L;

import java.util.ArrayList;
import java.util.List;

public class MyPopupWindow extends PopupWindow {
    private static final String TAG = "MyPopupWindow";

    /**
     * The constructors are private, so instances come from Builder.createPopupwindow, which uses
     * the content-view constructor.
     */
    private MyPopupWindow(Context context) {
        super(context);
    }

    private MyPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MyPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }



    public static class Builder{
        private Context mContext;
        private View rootView;
        private LayoutInflater inflater;
        /**
         * This default cancel label is replaced by setCancelBtn only when the new text is not
         * blank.
         */
        private String cancelTv="取消";
        private LinearLayout content;
        /**
         * Row height is 50 passed through DensityUtils.dp2px. lineHeight is the separator
         * thickness: 1 pixel, because LayoutParams sizes are in pixels.
         */
        private int height;
        private int lineHeight;
        private OnCancelBtn mOnCancelBtn;
        /**
         * Buttons are kept in display order. The list stays null until the first setCommonBtn
         * call, and createView then adds no rows.
         */
        private List<BtnBean> mCommentBtnList;
        /**
         * createPopupwindow sets this field, and every click listener reads it when clicked, so
         * the listeners work only after createPopupwindow has run.
         */
        private PopupWindow mMyPopupWindow;


        public Builder(Context context) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
            height = DensityUtils.dp2px(mContext, 50);
            lineHeight = 1;
        }

        /**
         * cancelTv and mCommentBtnList are read at call time, so all configuration must come
         * first. createPopupwindow skips this method once rootView exists.
         */
        public Builder createView(){
             rootView = inflater.inflate(R.layout.popupwindow_my, null);
            ((TextView)rootView.findViewById(R.id.popupwindow_cancel)).setText(cancelTv);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyPopupWindow.dismiss();
                }
            });
            content =  (LinearLayout) rootView.findViewById(R.id.popupwindow_comment);
            // Any children left in the inflated container are cleared, so the loop alone decides
            // which rows appear.
            if(content.getChildCount()!=0)
                content.removeAllViews();
            if (mCommentBtnList != null){
                // A single button gets the fully rounded background and no separator. A non-null
                // but empty list adds nothing.
                if (mCommentBtnList.size() == 1){
                    addView(0,0);
                }else{
                // With three buttons the result is top-rounded, line, square, line,
                // bottom-rounded: every row except the last is followed by a separator.
                for (int i = 0; i < mCommentBtnList.size(); i++) {
                    if (i == 0) {
                        addView(1, i);
                        addLine();
                    } else if (i == mCommentBtnList.size() - 1) {
                        addView(2, i);
                    } else {
                        addView(3, i);
                        addLine();
                    }
                    }
                }
            }
            ((TextView)rootView.findViewById(R.id.popupwindow_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyPopupWindow.dismiss();
                    if (mOnCancelBtn != null){
                        mOnCancelBtn.onClick();
                    }
                }
            });
            return this;
        }

        /**
         *
         * @param what 0 上下都是圆角 1是上面是圆角 2 是下面是圆角 3没有圆角
         * @param position
         */
        private void addView(int what,final int position){
            // position indexes mCommentBtnList, and colorId is a color resource id that
            // ContextCompat resolves, not a raw color value.
            TextView view = (TextView) inflater.inflate(R.layout.item_popupwindow_style, null);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // A what value outside 0–3 leaves drawId at 0, which setBackgroundResource treats as
            // no background.
            int drawId = 0;
            switch (what){
                case 0:
                    drawId = R.drawable.click_white_circle;
                    break;
                case 1:
                    drawId = R.drawable.click_white_top_circle;
                    break;
                case 2:
                    drawId = R.drawable.click_white_bottom_circle;
                    break;
                case 3:
                    drawId = R.drawable.click_white_empty_circle;
                    break;
            }
            view.setBackgroundResource(drawId);
            view.setText(mCommentBtnList.get(position).title);
            view.setTextColor(ContextCompat.getColor(mContext, mCommentBtnList.get(position).colorId));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's own callback runs before the popup closes.
                    mCommentBtnList.get(position).mOnCommenBtn.onClick();
                    mMyPopupWindow.dismiss();
                }
            });

            content.addView(view,param);
        }

        private void addLine(){
            View view = new View(mContext);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
            view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_line));
            content.addView(view,param);
        }

        /**
         * 设置取消按钮
         * @param cancelTv
         * @param onCancelBtn
         */
        public Builder setCancelBtn(String cancelTv,OnCancelBtn onCancelBtn) {
            L.i(TAG,cancelTv);
            this.mOnCancelBtn = onCancelBtn;
            // Null or whitespace-only text keeps the previous label, but the callback is replaced
            // either way.
            if(!EmptyUtils.isEmpty(cancelTv))
                this.cancelTv = cancelTv;
            return this;
        }

        /**
         * 设置取消按钮
         * @param onCancelBtn
         */
        public Builder setCancelBtn(OnCancelBtn onCancelBtn) {
            this.mOnCancelBtn = onCancelBtn;
            return this;
        }
        /**
         * 设置带颜色的按钮
         * @param title 按钮的标题
         * @param textColorId 按钮标题的颜色资源Id
         * @param onCommenBtn 按钮点击事件
         */
        public Builder setCommonBtn(String title, int textColorId, OnCommenBtn onCommenBtn) {
            L.i(TAG,title);
            // Delegates with index -1 so the button is appended to the end.
            setCommonBtn(title, textColorId, onCommenBtn, -1);
            return this;
        }
        /**
         * 设置按钮
         * @param title 按钮标题
         * @param onCommenBtn 按钮事件
         */
        public Builder setCommonBtn(String title,OnCommenBtn onCommenBtn) {
            L.i(TAG,title);
            // Without a color argument, the title uses R.color.gray_33.
            setCommonBtn(title, R.color.gray_33 , onCommenBtn, -1);
            return this;
        }
        /**
         * 设置按钮
         * @param title 按钮标题
         * @param textColorId 按钮标题的颜色资源Id
         * @param onCommenBtn 按钮事件
         * @param index 插入位置  小于0表示将其添加在最后  大于等于0表示在该位置插入
         */
        public Builder setCommonBtn(String title,int textColorId,OnCommenBtn onCommenBtn,int index) {
            if(mCommentBtnList == null)
                mCommentBtnList = new ArrayList<>();
            BtnBean bean = new BtnBean(title, textColorId, onCommenBtn);
            // A non-negative index must be at most the current list size, or ArrayList.add throws
            // IndexOutOfBoundsException. With two buttons, index 2 appends and index 3 fails.
            if(index<0){
               mCommentBtnList.add(bean);
            }else{
                mCommentBtnList.add(index,bean);
            }
            return this;
        }

        public PopupWindow createPopupwindow() {
           if(rootView == null)
                createView();
            // Each call creates a new popup and overwrites mMyPopupWindow, so the shared listeners
            // dismiss the popup built most recently.
            mMyPopupWindow = new MyPopupWindow( rootView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // ADJUST_RESIZE lets the soft keyboard resize the popup instead of covering it.
            mMyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            return mMyPopupWindow;
        }

        /**
         * 存放按钮信息
         */
        class BtnBean{
            /**
             * Holds one button's title, color resource id and click callback, as read by addView.
             */
            public String title;
            public int colorId;
            public OnCommenBtn mOnCommenBtn;

            public BtnBean( String title,int colorId,OnCommenBtn onCommenBtn) {
                this.title = title;
                this.colorId = colorId;
                this.mOnCommenBtn = onCommenBtn;
            }
        }

    }

    /**
     * 点击取消的按钮事件
     */
    public interface OnCancelBtn{
        void onClick();
    }

    /**
     * 按钮的点击事件
     */
    public interface OnCommenBtn{
        void onClick();
    }
}
