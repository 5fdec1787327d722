package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renvonia.haoyixue.ecp.android.R;

public class CustomSurvey extends RelativeLayout {

    String workname;

    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_worknames)
    TextView tvWorknames;
    View inflate;

    public void setWorkname(String workname) {

        this.workname = workname;
        tvWorknames.setText(workname);

    }


    public CustomSurvey(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate = LayoutInflater.from(context).inflate(R.layout.item_customsurvey, this, true);
        ButterKnife.bind(this, inflate);
        // workname is still null at this point, so the text set here is null; setWorkname later
        // stores the field and updates the view.
        tvWorknames.setText(workname);

    }


}
