/*
 * Finds the centre and radius of the circle through three points entered as east and north
 * coordinates. The inscribed angle at point 2 is doubled to give the central angle. The radius
 * follows from the chord between points 1 and 3. The centre's bearing from point 1 is then turned
 * off the bearing to point 3 to the side away from point 2. The centre is reached by stepping that
 * radius from point 1. The result is shown rounded to four decimals. On each successful run the
 * six inputs are saved to private preferences, and onCreate refills the fields from them.
 */
package com.ixronex.tarek.centerpile;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import static java.lang.Math.abs;
import static java.lang.Math.acos;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

public class Padg1 extends Activity {

    EditText E1,E2,E3,N1,N2,N3;
    TextView EAST_CP,NOURTH_CP;
    Button clc;
    MediaPlayer playclik;


    /**
     * The same file name is used when the click handler saves and when onCreate reloads the six
     * inputs.
     */
    public static final String myDataFile = "mydata";


    SharedPreferences myData;



    /**
     * Created once and reused for every save; nothing is written until commit.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.padg1);
        clc=findViewById(R.id.btn_calc);


        playclik = MediaPlayer.create(Padg1.this, R.raw.btnclick);
        E1=findViewById(R.id.eno1);
        N1=findViewById(R.id.nno1);
        E2=findViewById(R.id.eno2);
        N2=findViewById(R.id.nno2);
        E3=findViewById(R.id.eno3);
        N3=findViewById(R.id.nno3);
        EAST_CP=findViewById(R.id.enoc);
        NOURTH_CP=findViewById(R.id.nnoc);

        myData = getSharedPreferences(myDataFile, MODE_PRIVATE);
        editor = myData.edit();


        clc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              playclik.start();

                double E01, N01, E02, N02, E03,N03, dst1_2, dst2_3, dst3_1, ANGEL1_2_3,X1, ANGEL1_C_3, dst1_c, OREN1_3, ORINTP1_P3, OREN1_2, ORINTP1_P2,  ORINTP1_PC = 0, EPC,EPCC, NPC,NPCC, dorent;

                double ORINTP1_PCC;
                //READING DATA FROM EDIT_TEXT & CHECKING IF IT'S NOT EMPTY !
                if (TextUtils.isEmpty(E1.getText().toString())) {
                    // Any empty field ends the click here with no message, so nothing is
                    // calculated or saved; the next five checks do the same.
                    return;
                }
                if (TextUtils.isEmpty(N1.getText().toString())) {
                    return;}
                if (TextUtils.isEmpty(E2.getText().toString())) {
                    return;}
                if (TextUtils.isEmpty(N2.getText().toString())) {
                    return;}
                if (TextUtils.isEmpty(E3.getText().toString())) {
                    return;}
                if (TextUtils.isEmpty(N3.getText().toString())) {
                    return;}
                //READING DATA FROM EDIT_TEXT !

                try {
                E01 = Double.parseDouble(E1.getText().toString());
                N01 = Double.parseDouble(N1.getText().toString());
                E02 = Double.parseDouble(E2.getText().toString());
                N02 = Double.parseDouble(N2.getText().toString());
                E03 = Double.parseDouble(E3.getText().toString());
                N03 = Double.parseDouble(N3.getText().toString());
                } catch (NumberFormatException e) {
                    // A lone "-" or "." is no number: stop as for an empty field.
                    return;
                }
                //دالة حساب المسافة بين النقاط بطريقة مباشرة لا تحتاج معالجة من قبيل جمع ناقص !
                dst1_2=sqrt((pow((E01-E02),2))+(pow((N01-N02), 2))) ;
                // Plain Euclidean distances in the input units; dst3_1 is the chord between points
                // 1 and 3 that the radius is derived from.
                dst2_3=sqrt((pow((E02-E03),2))+(pow((N02-N03), 2))) ;
                dst3_1=sqrt((pow((E03-E01),2))+(pow((N03-N01), 2)));
                //زاوية رأس المثلث عند النقطة الثانية بين الظلعين اللذان طولهما معلوم بالدرجات
                ANGEL1_2_3=toDegrees((acos(((pow((dst1_2),2))+(pow((dst2_3),2))-(pow((dst3_1),2)))/(2*(dst1_2)*(dst2_3)))));
                //الزاوية المركزية = ضعف الزاوية المحيطية
                ANGEL1_C_3=2*(ANGEL1_2_3);
                // Triangle 1-C-3 is isosceles with two radii as legs, so each base angle is half
                // of what the central angle leaves of 180: an angle of 60 at point 2 makes the
                // central angle 120 and X1 30.
                X1=((180-ANGEL1_C_3) / 2);
                // Half the chord over the cosine of the base angle gives the radius: a chord of 2
                // with X1 of 30 gives 1 / 0.866 ≈ 1.1547.
                dst1_c = ((dst3_1 / 2) / cos(toRadians(X1)));

                //دالة حساب الزاوية باتجاه النقطة الثالثة !
                OREN1_3 = toDegrees(atan2(E03 - E01, N03 - N01));

                // atan2 takes the east difference first, so this is a bearing clockwise from north
                // in (-180, 180]; adding 360 to negatives puts both bearings in [0, 360) before
                // they are compared.
                if (OREN1_3 < 0) {
                    ORINTP1_P3 = OREN1_3 + 360;
                } else {
                    ORINTP1_P3 = OREN1_3;
                   }
                //حساب الزاوية باتجاه النقطة الثانية =
                OREN1_2 = toDegrees(atan2(E02 - E01, N02 - N01));
                if (OREN1_2 < 0) {
                    ORINTP1_P2 = OREN1_2 + 360;
                } else {
                    ORINTP1_P2 = OREN1_2;
                  }
                //الفرق بين الاتجاهين
                dorent = abs(ORINTP1_P3 - ORINTP1_P2);

                // The side of the chord that point 2 lies on decides whether the centre is X1
                // clockwise or anticlockwise from the bearing to point 3, and a difference over
                // 180 means the bearings wrap past north, so the sign flips. For points (0,0),
                // (1,1), (2,0) as east,north, the bearing to 3 is 90, the bearing to 2 is 45 and
                // X1 is 0, so the second branch gives 90, toward centre (1,0) at radius 1. If the
                // bearings are equal or exactly 180 apart, no branch matches and ORINTP1_PC keeps
                // its initial 0.
                if (ORINTP1_P2 > ORINTP1_P3 && dorent < 180) {
                    //الاتجاه نحو المركز = الاتجاه نحو النقطة الثالثة + اكس 1 !
                    ORINTP1_PC = ORINTP1_P3 + X1;
                }
                else if (ORINTP1_P2 < ORINTP1_P3 && dorent < 180) {
                    ORINTP1_PC = ORINTP1_P3 - X1;
                }
                else if (ORINTP1_P2 > ORINTP1_P3 && dorent > 180) {
                    ORINTP1_PC = ORINTP1_P3 - X1;
                }
                else if (ORINTP1_P2 < ORINTP1_P3 && dorent > 180) {
                    ORINTP1_PC = ORINTP1_P3 + X1;
                }
                //إعادة الاتجاه إلى المجال من 0 إلى 360
                if (ORINTP1_PC < 0) {
                    ORINTP1_PCC = ORINTP1_PC + 360;}
                    else if (ORINTP1_PC > 360) {
                        ORINTP1_PCC = ( ORINTP1_PC - 360);
                }
                else {
                        ORINTP1_PCC =ORINTP1_PC;}




                // Sine gives the east part and cosine the north part because the bearing is
                // measured from north, not from the east axis.
                EPC = E01 + sin(toRadians(ORINTP1_PCC)) * dst1_c;
                // Rounds up to four decimals: 3.00001 becomes 3.0001, -2.34567 becomes -2.3456.
                // Floating-point error under 1e-7 above a step is dropped first, so -4 stays -4.0.
                EPCC=Math.ceil(EPC*10000 - 0.001)/10000.0;

                NPC = N01 + cos(toRadians(ORINTP1_PCC)) * dst1_c;
                NPCC = Math.ceil(NPC*10000 - 0.001)/10000.0;
//display the results
                EAST_CP.setText(EPCC+"");
                NOURTH_CP.setText(NPCC+"");

                /*save the data for next time*/
                editor.putString("east1",E1.getText().toString());
                editor.putString("north1",N1.getText().toString());
                editor.putString("east2",E2.getText().toString());
                editor.putString("north2", N2.getText().toString());
                editor.putString("east3", E3.getText().toString());
                editor.putString("north3", N3.getText().toString());
                // commit writes synchronously; only inputs that passed the empty and parse checks
                // are stored, and they are stored as the raw text typed.
                editor.commit();

            }

        });

        /*to load the data from last time*/
        E1.setText(myData.getString("east1", "").toString());
        // Runs once per creation; a key never saved leaves its field blank, so the first launch
        // starts empty.
        N1.setText(myData.getString("north1", "").toString());
        E2.setText(myData.getString("east2", "").toString());
        N2.setText(myData.getString("north2", "").toString());
        E3.setText(myData.getString("east3", "").toString());
        N3.setText(myData.getString("north3", "").toString());




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tied to this screen's lifetime, since the calculate button calls start on this player.
        playclik.release();
    }

}
