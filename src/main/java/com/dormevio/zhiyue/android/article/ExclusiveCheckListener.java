/*
 * Keeps two radio buttons mutually exclusive and reports which one was chosen. The constructor
 * registers this object as the checked-change listener on each button that is not null. Checking
 * one button unchecks the other and calls onFirstSelected or onSecondSelected.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {

    private RadioButton firstButton;

    private RadioButton secondButton;

    public interface SelectionListener {
        void onFirstSelected();
        void onSecondSelected();
    }

    /**
     * Optional: when it is null, exclusivity still works but nothing is reported.
     */
    private SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public ExclusiveCheckListener(RadioButton firstButton, RadioButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.bindListeners();
    }

    private void bindListeners(){
        if(this.firstButton!=null){
            this.firstButton.setOnCheckedChangeListener(this);
        }

        if(this.secondButton!=null){
            this.secondButton.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other button calls this method again with isChecked false, which matches
        // neither branch, so there is no loop. Only checks are reported, never unchecks.
        if(buttonView == this.firstButton && isChecked){
            if(this.secondButton!=null){
                this.secondButton.setChecked(false);
            }

            if(this.selectionListener!=null){
                this.selectionListener.onFirstSelected();
            }
        }

        if(buttonView == this.secondButton && isChecked){
            if(this.firstButton!=null){
                this.firstButton.setChecked(false);
            }

            if(this.selectionListener!=null){
                this.selectionListener.onSecondSelected();
            }
        }
    }

}
