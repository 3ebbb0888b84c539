/*
 * Turns colour bands picked on screen into a resistor value and tolerance shown as text. The
 * bandValue array holds one colour code for each band 1 to 5: 0 to 9 run black to white, then 10
 * is gold and 11 silver. bandIndex picks which band the palette writes to. Tapping a band
 * highlights it and shows only the colours that band may take; tapping a palette colour stores its
 * code, swaps the band image and calls calculateValue. The 4 and 5 buttons switch the meaning of
 * the bands: in the 5-band layout bands 1 to 3 are digits and band 4 the multiplier, in the 4-band
 * layout bands 1 and 2 are digits and band 3 the multiplier, and band 5 gives the tolerance in
 * both.
 */
package iyok.com.resistorcal;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps all its state in fields and rebuilds the label by calling calculateValue after each band,
 * palette or layout change, so the text follows bandValue.
 */
public class ResistorActivity extends AppCompatActivity {

    //UI components declaration

    Button button_4;
    Button button_5;

    /**
     * Receives the value with its unit, five spaces, then the tolerance text.
     */
    TextView valueText;

    /**
     * Each band's image shows its colour, and its background carries the blue highlight set by
     * setActiveBand.
     */
    ImageView band1;
    ImageView band2;
    ImageView band3;
    ImageView band4;
    ImageView band5;

    /**
     * The number after "color" is the code a tap writes into bandValue, which is also the index
     * into setColorToBand's image table.
     */
    ImageView color0;   //black
    ImageView color1;   //brown
    ImageView color2;   //red
    ImageView color3;   //orange
    ImageView color4;   //yellow
    ImageView color5;   //green
    ImageView color6;   //blue
    ImageView color7;   //violet
    ImageView color8;   //gray
    ImageView color9;   //white
    ImageView color10;  //gold
    ImageView color11;  //silver

    /**
     * Read as an index into bandValue by every palette listener, so it must stay in 1 to 5;
     * onCreate sets it to 1 and setActiveBand only stores 1 to 5.
     */
    int bandIndex = 0;      //current band index
    /**
     * Allocated with six slots in onCreate so band n uses slot n and slot 0 stays unused; slot 4
     * is not read while the 4-band layout is active.
     */
    int[] bandValue;        //color value for each band index

    /**
     * Decides which slots calculateValue reads as digits and multiplier, and which palette band 3
     * offers.
     */
    boolean isBandType5 = true;      //check band type 5 or 4

    /**
     * Scales the view to scale1 and then to scale2 on both axes. Each ObjectAnimator given a
     * single value starts from the view's current scale, and setDuration on the outer set applies
     * to each child, so each phase lasts duration milliseconds.
     */
    private void animationClick(View caller, float scale1, float scale2, long duration){
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(caller, "scaleX", scale1);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(caller, "scaleY", scale1);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(caller, "scaleX", scale2);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(caller, "scaleY", scale2);
        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.playTogether(scaleUpX, scaleUpY);
        AnimatorSet animSet = new AnimatorSet();
        // Down runs fully before up, so the view grows and then returns to scale2.
        animSet.playSequentially(scaleDown, scaleUp);
        animSet.setDuration(duration);
        animSet.start();
    }

    private void animateColorClick(View caller){
        // A pulse to 140% and back to normal size, 100 ms per phase.
        animationClick(caller, 1.4f, 1.0f, 100);
    }

    /**
     * Clears all five highlights first so at most one band stays highlighted, then marks bandIdx
     * in blue and stores it in bandIndex. A value outside 1 to 5 leaves every band plain and
     * bandIndex unchanged, so palette taps keep going to the previous band.
     */
    private void setActiveBand(int bandIdx){
        //clear highlight of all bands
        band1.setBackgroundColor(Color.TRANSPARENT);
        band2.setBackgroundColor(Color.TRANSPARENT);
        band3.setBackgroundColor(Color.TRANSPARENT);
        band4.setBackgroundColor(Color.TRANSPARENT);
        band5.setBackgroundColor(Color.TRANSPARENT);
        if(bandIdx == 1){
            band1.setBackgroundColor(Color.rgb(33, 153, 255));
            bandIndex = 1;
        }else if(bandIdx == 2){
            band2.setBackgroundColor(Color.rgb(33, 153, 255));
            bandIndex = 2;
        }else if(bandIdx == 3){
            band3.setBackgroundColor(Color.rgb(33, 153, 255));
            bandIndex = 3;
        }else if(bandIdx == 4){
            band4.setBackgroundColor(Color.rgb(33, 153, 255));
            bandIndex = 4;
        }else if(bandIdx == 5){
            band5.setBackgroundColor(Color.rgb(33, 153, 255));
            bandIndex = 5;
        }
    }

    /**
     * Only changes the band image; callers store the code in bandValue themselves. resIdx indexes
     * colorCode, whose order matches codes 0 to 11, so it must be in that range or the array
     * access throws; an unknown bandIdx does nothing.
     */
    private void setColorToBand(int bandIdx, int resIdx){
        //mipmap resources
        int[] colorCode = {
                R.mipmap.code0,     //black
                R.mipmap.code1,     //brown
                R.mipmap.code2,     //red
                R.mipmap.code3,     //orange
                R.mipmap.code4,     //yellow
                R.mipmap.code5,     //green
                R.mipmap.code6,     //blue
                R.mipmap.code7,     //violet
                R.mipmap.code8,     //gray
                R.mipmap.code9,     //white
                R.mipmap.code10,    //gold
                R.mipmap.code11     //silver
        };
        if(bandIdx == 1){
            band1.setImageResource(colorCode[resIdx]);
        }else if(bandIdx == 2){
            band2.setImageResource(colorCode[resIdx]);
        }else if(bandIdx == 3){
            band3.setImageResource(colorCode[resIdx]);
        }else if(bandIdx == 4){
            band4.setImageResource(colorCode[resIdx]);
        }else if(bandIdx == 5){
            band5.setImageResource(colorCode[resIdx]);
        }
    }

    /**
     * Rebuilds the label from bandValue and isBandType5: tolerance from slot 5, then the value
     * from the digit slots and the multiplier slot. A gold or silver multiplier takes a float path
     * with a fractional result; any other multiplier code n is used as the power 10^n on a long.
     */
    private void calculateValue(){
        long resistorValue;
        // Stays empty when slot 5 holds a code with no case below, and the label then ends with no
        // tolerance text.
        String resistorError = new String();

        //check error
        if(bandValue[5] == 0){
            // Only codes 0 to 6, gold (10) and silver (11) have text; band 5's palette hides
            // violet, gray and white (7 to 9).
            resistorError = "+/- 20%";
        }else if(bandValue[5] == 1){
            resistorError = "+/- 1%";
        }else if(bandValue[5] == 2){
            resistorError = "+/- 2%";
        }else if(bandValue[5] == 3){
            resistorError = "+/- 0.5%";
        }else if(bandValue[5] == 4){
            resistorError = "+/- 0.25%";
        }else if(bandValue[5] == 5){
            resistorError = "+/- 0.1%";
        }else if(bandValue[5] == 6){
            resistorError = "+/- 0.05%";
        }else if(bandValue[5] == 10){
            resistorError = "+/- 5%";
        }else if(bandValue[5] == 11){
            resistorError = "+/- 10%";
        }

        //type 5
        if(isBandType5 == true) {
            //check multiplier whether color silver or gold
            if (bandValue[4] == 10 || bandValue[4] == 11) {
                // Gold (10) scales the three-digit number by 0.1 and silver (11) by 0.01. Example:
                // 4, 7, 0 with silver gives 0.01 × 470, about 4.7 in float, printed as "4.70Ω".
                float resFloat = 0.0F;
                String temp = new String();
                if (bandValue[4] == 10) {
                    resFloat = 0.1F * ((bandValue[1] * 100) + (bandValue[2] * 10) + bandValue[3]);     //10^-1
                } else if (bandValue[4] == 11) {
                    resFloat = 0.01F * ((bandValue[1] * 100) + (bandValue[2] * 10) + bandValue[3]);    //10^-2
                }
                //check value if have decimal dot
                if ((int) resFloat != resFloat) {
                    temp = String.format("%.2f", resFloat);
                } else {
                    temp = Integer.toString((int) resFloat);
                }
                // The float path always stays in ohms: the largest case, 999 × 0.1, is below 100.
                valueText.setText(temp + "Ω     " + resistorError);
            } else {
                // The power of ten is cast to long, so the product is computed in long. Math.pow is
                // exact for these small powers of ten. The default 4, 7, 0 with multiplier 2 gives
                // 470 x 100 = 47000, shown as "47kΩ".
                resistorValue = ((bandValue[1] * 100) + (bandValue[2] * 10) + bandValue[3]) * (long) (Math.pow(10, bandValue[4]));

                //check value and unit
                if (resistorValue >= 0L && resistorValue < 1000L) {
                    valueText.setText(Long.toString(resistorValue) + "Ω     " + resistorError);
                } else if (resistorValue >= 1000L && resistorValue < 1000000L) {
                    // Exact thousands print bare, e.g. 1, 0, 0 with multiplier 2 gives 10000 and
                    // "10kΩ".
                    if (resistorValue % 1000L == 0L) {
                        valueText.setText(Long.toString(resistorValue / 1000L) + "kΩ     " + resistorError);
                    } else if ((resistorValue % 1000L % 100L / 10L) != 0L) {
                        valueText.setText(Long.toString(resistorValue / 1000L) + "." + Long.toString((resistorValue % 1000L / 100L)) + Long.toString((resistorValue % 1000L % 100L / 10L)) + "kΩ     " + resistorError);
                    } else {
                        // Only the hundreds digit remains as a decimal, e.g. 4700 prints as
                        // "4.7kΩ".
                        valueText.setText(Long.toString(resistorValue / 1000L) + "." + Long.toString((resistorValue % 1000L / 100L)) + "kΩ     " + resistorError);
                    }
                } else if (resistorValue >= 1000000L && resistorValue < 1000000000L) {
                    // Same scheme in megohms with the 100 kΩ and 10 kΩ digits as decimals.
                    // Example: 2, 2, 0 with multiplier 4 gives 2200000; the remainder 200000 has a
                    // zero 10 kΩ digit, so the text is "2.2MΩ".
                    if (resistorValue % 1000000L == 0L) {
                        valueText.setText(Long.toString(resistorValue / 1000000L) + "MΩ     " + resistorError);
                    } else if ((resistorValue % 1000000L % 100000L / 10000L) != 0L) {
                        valueText.setText(Long.toString(resistorValue / 1000000L) + "." + Long.toString((resistorValue % 1000000L / 100000L)) + Long.toString((resistorValue % 1000000L % 100000L / 10000L)) + "MΩ     " + resistorError);
                    } else {
                        valueText.setText(Long.toString(resistorValue / 1000000L) + "." + Long.toString((resistorValue % 1000000L / 100000L)) + "MΩ     " + resistorError);
                    }
                }
            }
        }else {   //type 4
            // Here band 3 is the multiplier and bands 1 and 2 the digits; band 4 is hidden and its
            // slot is not read. Example: 4, 7 with gold gives 0.1 × 47, about 4.7, shown as
            // "4.70Ω".
            if (bandValue[3] == 10 || bandValue[3] == 11) {     // check multiplier whether color silver or gold
                float resFloat = 0.0F;
                String temp = new String();
                if (bandValue[3] == 10) {
                    resFloat = 0.1F * ((bandValue[1] * 10) + bandValue[2]);     //10^-1
                } else if (bandValue[3] == 11) {
                    resFloat = 0.01F * ((bandValue[1] * 10) + bandValue[2]);    //10^-2
                }

                //check value if have decimal dot
                if ((int) resFloat != resFloat) {
                    temp = String.format("%.2f", resFloat);
                } else {
                    temp = Integer.toString((int) resFloat);
                }
                valueText.setText(temp + "Ω     " + resistorError);
            } else {
                // Two digits times 10^n; e.g. 4, 7 with red (2) gives 47 × 100 = 4700, which the
                // kΩ branch below prints as "4.7kΩ".
                resistorValue = ((bandValue[1] * 10) + bandValue[2]) * (long) (Math.pow(10, bandValue[3]));

                //check unit
                if (resistorValue >= 0L && resistorValue < 1000L) {
                    valueText.setText(Long.toString(resistorValue) + "Ω     " + resistorError);
                } else if (resistorValue >= 1000L && resistorValue < 1000000L) {
                    if (resistorValue % 1000L == 0L) {
                        valueText.setText(Long.toString(resistorValue / 1000L) + "kΩ     " + resistorError);
                    } else if ((resistorValue % 1000L % 100L / 10L) != 0L) {
                        valueText.setText(Long.toString(resistorValue / 1000L) + "." + Long.toString((resistorValue % 1000L / 100L)) + Long.toString((resistorValue % 1000L % 100L / 10L)) + "kΩ     " + resistorError);
                    } else {
                        valueText.setText(Long.toString(resistorValue / 1000L) + "." + Long.toString((resistorValue % 1000L / 100L)) + "kΩ     " + resistorError);
                    }
                } else if (resistorValue >= 1000000L && resistorValue < 1000000000L) {
                    if (resistorValue % 1000000L == 0L) {
                        valueText.setText(Long.toString(resistorValue / 1000000L) + "MΩ     " + resistorError);
                    } else if ((resistorValue % 1000000L % 100000L / 10000L) != 0L) {
                        valueText.setText(Long.toString(resistorValue / 1000000L) + "." + Long.toString((resistorValue % 1000000L / 100000L)) + Long.toString((resistorValue % 1000000L % 100000L / 10000L)) + "MΩ     " + resistorError);
                    } else {
                        valueText.setText(Long.toString(resistorValue / 1000000L) + "." + Long.toString((resistorValue % 1000000L / 100000L)) + "MΩ     " + resistorError);
                    }
                }
            }
        }
    }

    /**
     * Needs bandValue allocated and the band views found, so onCreate calls it after both. It
     * draws each default colour and computes the label before any tap.
     */
    private void setDefaultValue(){
        bandValue[1] = 4;
        bandValue[2] = 7;
        bandValue[3] = 0;
        bandValue[4] = 2;
        // Gold in band 5 gives the "+/- 5%" tolerance text.
        bandValue[5] = 10;
        setColorToBand(1, bandValue[1]);
        setColorToBand(2, bandValue[2]);
        setColorToBand(3, bandValue[3]);
        setColorToBand(4, bandValue[4]);
        setColorToBand(5, bandValue[5]);
        calculateValue();
    }

    /**
     * Builds the screen, wires every listener, then loads the defaults and selects the 5-band
     * layout. Listeners may refer to palette views that are found later in this method, because
     * they only run after it returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar; onWindowFocusChanged adds immersive flags on top of this.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_resistor);

        //find interface component
        button_4 = findViewById(R.id.button_4);
        button_5 = findViewById(R.id.button_5);
        // Switches to the 4-band layout: band 4 is hidden and, if band 3 or 4 was active, band 3
        // becomes active with the multiplier palette of codes 0 to 6, gold and silver.
        button_4.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v){
                button_4.setBackgroundColor(Color.rgb(221, 0, 0));   //set background clicked button to red
                button_4.setTextColor(Color.WHITE);
                button_5.setBackgroundColor(Color.GRAY);    //set other background button to default
                button_5.setTextColor(Color.BLACK);
                // Set before calculateValue below, so the value is read with band 3 as the
                // multiplier.
                isBandType5 = false;
                band4.setVisibility(View.INVISIBLE);        //hide band 4 for type 4

                // Band 4 is hidden in this layout, so an active band 4 hands the selection to band
                // 3, now the multiplier.
                if(bandIndex == 4){
                    //set to band 3
                    setActiveBand(3);
                    //set visibility from number 0 to 11
                    color0.setVisibility(View.VISIBLE);
                    color1.setVisibility(View.VISIBLE);
                    color2.setVisibility(View.VISIBLE);
                    color3.setVisibility(View.VISIBLE);
                    color4.setVisibility(View.VISIBLE);
                    color5.setVisibility(View.VISIBLE);
                    color6.setVisibility(View.VISIBLE);
                    color7.setVisibility(View.INVISIBLE);   //from number 7 to 9 hide in pallete
                    color8.setVisibility(View.INVISIBLE);
                    color9.setVisibility(View.INVISIBLE);
                    color10.setVisibility(View.VISIBLE);
                    color11.setVisibility(View.VISIBLE);
                }else if(bandIndex == 3){
                    //set to band 3
                    setActiveBand(3);
                    //set visibility from number 0 to 11
                    color0.setVisibility(View.VISIBLE);
                    color1.setVisibility(View.VISIBLE);
                    color2.setVisibility(View.VISIBLE);
                    color3.setVisibility(View.VISIBLE);
                    color4.setVisibility(View.VISIBLE);
                    color5.setVisibility(View.VISIBLE);
                    color6.setVisibility(View.VISIBLE);
                    color7.setVisibility(View.INVISIBLE);   //from number 7 to 9 hide in pallete
                    color8.setVisibility(View.INVISIBLE);
                    color9.setVisibility(View.INVISIBLE);
                    color10.setVisibility(View.VISIBLE);
                    color11.setVisibility(View.VISIBLE);
                }
                // Violet, gray and white are no multiplier, so such a band 3 goes back to black.
                if(bandValue[3] >= 7 && bandValue[3] <= 9){
                    bandValue[3] = 0;
                    setColorToBand(3, 0);
                }

                //recalculate value
                calculateValue();
                //play animation
                animateColorClick(button_4);
            }
        });
        // Switches to the 5-band layout; when band 1, 2, 4 or 5 is active its palette is the same
        // in both layouts and is left as it is.
        button_5.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v){
                button_5.setBackgroundColor(Color.rgb(221, 0, 0));
                button_5.setTextColor(Color.WHITE);
                button_4.setBackgroundColor(Color.GRAY);
                button_4.setTextColor(Color.BLACK);
                // Set before calculateValue so band 4 is read again as the multiplier.
                isBandType5 = true;
                band4.setVisibility(View.VISIBLE);      //set band 4 visible
                // Band 3 is a digit again, so its palette goes back to 0 to 9. Band 4 keeps its
                // multiplier, so the value is recalculated.
                if(bandIndex == 3){
                    color7.setVisibility(View.VISIBLE);
                    color8.setVisibility(View.VISIBLE);
                    color9.setVisibility(View.VISIBLE);
                    color10.setVisibility(View.INVISIBLE);
                    color11.setVisibility(View.INVISIBLE);
                }
                // Gold and silver are no digit, so such a band 3 goes back to black.
                if(bandValue[3] > 9){
                    bandValue[3] = 0;
                    setColorToBand(3, 0);
                }
                calculateValue();
                animateColorClick(button_5);
            }
        });

        //init component
        bandIndex = 1;              //set current index from band 1
        // Six slots so bands 1 to 5 index directly; this must happen before setDefaultValue and
        // any palette tap.
        bandValue = new int[6];     //color value band index 1 to 5

        //find component by id
        valueText = findViewById(R.id.valueText);
        band1 = findViewById(R.id.band1);
        band2 = findViewById(R.id.band2);
        band3 = findViewById(R.id.band3);
        band4 = findViewById(R.id.band4);
        band5 = findViewById(R.id.band5);
        // Band 1 is a digit in both layouts, so its palette offers black to white (0 to 9) and
        // hides gold and silver.
        band1.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                //set active band to band 1
                setActiveBand(1);
                color0.setVisibility(View.VISIBLE);
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.VISIBLE);
                color6.setVisibility(View.VISIBLE);
                color7.setVisibility(View.VISIBLE);
                color8.setVisibility(View.VISIBLE);
                color9.setVisibility(View.VISIBLE);
                color10.setVisibility(View.INVISIBLE);  //from number 10 to 11
                color11.setVisibility(View.INVISIBLE);
                calculateValue();
                animateColorClick(band1);
            }
        });
        // Same digit palette as band 1.
        band2.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                setActiveBand(2);
                color0.setVisibility(View.VISIBLE);
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.VISIBLE);
                color6.setVisibility(View.VISIBLE);
                color7.setVisibility(View.VISIBLE);
                color8.setVisibility(View.VISIBLE);
                color9.setVisibility(View.VISIBLE);
                color10.setVisibility(View.INVISIBLE);
                color11.setVisibility(View.INVISIBLE);
                calculateValue();
                animateColorClick(band2);
            }
        });
        // Band 3 is a digit in the 5-band layout and the multiplier in the 4-band one, so its
        // palette follows isBandType5.
        band3.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v){
                setActiveBand(3);
                if (isBandType5 == true) {
                    color0.setVisibility(View.VISIBLE);
                    color1.setVisibility(View.VISIBLE);
                    color2.setVisibility(View.VISIBLE);
                    color3.setVisibility(View.VISIBLE);
                    color4.setVisibility(View.VISIBLE);
                    color5.setVisibility(View.VISIBLE);
                    color6.setVisibility(View.VISIBLE);
                    color7.setVisibility(View.VISIBLE);   //from number 7 to 9
                    color8.setVisibility(View.VISIBLE);
                    color9.setVisibility(View.VISIBLE);
                    color10.setVisibility(View.INVISIBLE); //number 10 to 11
                    color11.setVisibility(View.INVISIBLE);
                } else {
                    color0.setVisibility(View.VISIBLE);
                    color1.setVisibility(View.VISIBLE);
                    color2.setVisibility(View.VISIBLE);
                    color3.setVisibility(View.VISIBLE);
                    color4.setVisibility(View.VISIBLE);
                    color5.setVisibility(View.VISIBLE);
                    color6.setVisibility(View.VISIBLE);
                    color7.setVisibility(View.INVISIBLE);   //from number 7 to 9  hide from pallete
                    color8.setVisibility(View.INVISIBLE);
                    color9.setVisibility(View.INVISIBLE);
                    color10.setVisibility(View.VISIBLE);    //number 10 to 11 set visible
                    color11.setVisibility(View.VISIBLE);
                }
                calculateValue();
                animateColorClick(band3);
            }
        });
        // Multiplier palette: codes 0 to 6 plus gold and silver, so the power of ten chosen here
        // reaches at most 10^6.
        band4.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v){
                setActiveBand(4);
                color0.setVisibility(View.VISIBLE);
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.VISIBLE);
                color6.setVisibility(View.VISIBLE);
                color7.setVisibility(View.INVISIBLE);
                color8.setVisibility(View.INVISIBLE);
                color9.setVisibility(View.INVISIBLE);
                color10.setVisibility(View.VISIBLE);
                color11.setVisibility(View.VISIBLE);
                calculateValue();
                animateColorClick(band4);
            }
        });
        // Tolerance palette hides 7 to 9, the codes calculateValue has no tolerance text for.
        band5.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                setActiveBand(5);
                color0.setVisibility(View.VISIBLE);
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.VISIBLE);
                color6.setVisibility(View.VISIBLE);
                color7.setVisibility(View.INVISIBLE);
                color8.setVisibility(View.INVISIBLE);
                color9.setVisibility(View.INVISIBLE);
                color10.setVisibility(View.VISIBLE);
                color11.setVisibility(View.VISIBLE);
                calculateValue();
                animateColorClick(band5);
            }
        });

        //find pallet number
        color0 = findViewById(R.id.black);
        color1 = findViewById(R.id.brown);
        color2 = findViewById(R.id.red);
        color3 = findViewById(R.id.orange);
        color4 = findViewById(R.id.yellow);
        color5 = findViewById(R.id.green);
        color6 = findViewById(R.id.blue);
        color7 = findViewById(R.id.violet);
        color8 = findViewById(R.id.gray);
        color9 = findViewById(R.id.white);
        color10 = findViewById(R.id.gold);
        color11 = findViewById(R.id.silver);
        // Each palette tap stores its code in the active band's slot, redraws that band and
        // recalculates; the eleven listeners after this one differ only in the code and the view
        // they animate.
        color0.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 0;
                setColorToBand(bandIndex, 0);
                calculateValue();
                animateColorClick(color0);
            }
        });
        color1.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 1;
                setColorToBand(bandIndex, 1);
                calculateValue();
                animateColorClick(color1);
            }
        });
        color2.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 2;
                setColorToBand(bandIndex, 2);
                calculateValue();
                animateColorClick(color2);
            }
        });
        color3.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 3;
                setColorToBand(bandIndex, 3);
                calculateValue();
                animateColorClick(color3);
            }
        });
        color4.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 4;
                setColorToBand(bandIndex, 4);
                calculateValue();
                animateColorClick(color4);
            }
        });
        color5.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 5;
                setColorToBand(bandIndex, 5);
                calculateValue();
                animateColorClick(color5);
            }
        });
        color6.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 6;
                setColorToBand(bandIndex, 6);
                calculateValue();
                animateColorClick(color6);
            }
        });
        color7.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 7;
                setColorToBand(bandIndex, 7);
                calculateValue();
                animateColorClick(color7);
            }
        });
        color8.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 8;
                setColorToBand(bandIndex, 8);
                calculateValue();
                animateColorClick(color8);
            }
        });
        color9.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 9;
                setColorToBand(bandIndex, 9);
                calculateValue();
                animateColorClick(color9);
            }
        });
        color10.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                // Gold and silver carry codes 10 and 11, which calculateValue reads as 0.1 and
                // 0.01 in a multiplier slot and as 5% and 10% in slot 5.
                bandValue[bandIndex] = 10;
                setColorToBand(bandIndex, 10);
                calculateValue();
                animateColorClick(color10);
            }
        });
        color11.setOnClickListener(new ImageView.OnClickListener(){
            @Override
            public void onClick(View v){
                bandValue[bandIndex] = 11;
                setColorToBand(bandIndex, 11);
                calculateValue();
                animateColorClick(color11);
            }
        });

        //set default value
        setDefaultValue();

        //start default picker button 5 (type 5)
        button_5.setBackgroundColor(Color.rgb(221, 0, 0));
        button_5.setTextColor(Color.WHITE);
        button_4.setBackgroundColor(Color.GRAY);
        button_4.setTextColor(Color.BLACK);
        isBandType5 = true;
        band4.setVisibility(View.VISIBLE);
    }

    /**
     * Re-applies the immersive sticky flags each time the window gains focus, since the system can
     * clear them while it has lost focus. The layout flags keep the content laid out as if the
     * hidden bars were not there.
     */
    @Override
    public void onWindowFocusChanged(boolean haveFocus){
        super.onWindowFocusChanged(haveFocus);
        View decorView = getWindow().getDecorView();
        if(haveFocus){
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            |View.SYSTEM_UI_FLAG_FULLSCREEN
                            |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }
}
