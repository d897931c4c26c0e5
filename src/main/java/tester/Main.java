/*
 * Runs a console demonstration of the statistics library: an ArrayList removal check and an empty
 * HashMap check, then values from NormalCalculator, then Calculator statistics, results of
 * NormalJudge.AnDartest, and CPKCalculator results for three data sets and an empty array. The
 * same 50 measurements appear once as a flat array and once as five rows of ten, so the flat and
 * grouped paths run on identical numbers. All output goes to standard output, and nothing is
 * stored between steps.
 */
package tester;

import com.mivivio.constants.GradeCourt;
import com.mivivio.distribution.NormalCalculator;
import com.mivivio.distribution.NormalJudge;
import com.mivivio.model.ADTestForm;
import com.mivivio.model.CPKEntity;
import com.mivivio.util.CPKCalculator;
import com.mivivio.util.Calculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Main {

    public static void main(String args[]){
        Main.testListRemove();
        Map<String, Object> map =new HashMap<>();
        // A newly created HashMap prints true here.
        System.out.printf("map.isEmpty: %s \n",map.isEmpty());
        double z =2.02d;
        // Takes one minus NormSDist at z = 2.02 and passes that result back to NormSInv; only the
        // absolute value is printed, so the sign of the returned z does not show in the output.
        double p = 1.0d - NormalCalculator.NormSDist(z);
        System.out.printf("Value: %.4f ",p);
        double z2 =NormalCalculator.NormSInv (p );
        System.out.printf("Value: %.4f ",Math.abs(z2));
        double p1 = NormalCalculator.NormSInv (0.025d );
        System.out.printf("Value: %.4f ",p1);
        double p2 = NormalCalculator.NormSInv (0.005d );
        System.out.printf("Value: %.4f ",p2);

        double[] values = {26.39d, 24.52d, 26.07d, 27.03d, 26.57d,
                24.73d, 24.63d, 25.95d, 25.83d, 26.32d,
                27.41d, 23.65d, 26.49d, 30.21d, 25.69d,
                26.99d, 23.91d, 24.58d, 27.03d, 25.5d,
                28.11d, 26.86d, 29.41d, 26.34d, 24.87d,
                28.41D, 27.14d, 23.27d, 26.71d, 23.88d,
                24.06d, 30.77d, 26.47d, 26.02d, 26.6d,
                23.66d, 25.91d, 24.97d, 27.08d, 27.96d,
                25.88d, 26.12d, 23.41d, 24.68d, 26.4d,
                26.93d, 27.68d, 22.2d, 25.93d, 27.81d};


        // Holds the same 50 values as values, split into five rows of ten, so the short-term sigma
        // methods look up their factors for a group size of 10.
        double[][] values1 = {{26.39d, 24.52d, 26.07d, 27.03d, 26.57d, 24.73d, 24.63d, 25.95d, 25.83d, 26.32d}
                , {27.41d, 23.65d, 26.49d, 30.21d, 25.69d, 26.99d, 23.91d, 24.58d, 27.03d, 25.5d}
                , {28.11d, 26.86d, 29.41d, 26.34d, 24.87d, 28.41D, 27.14d, 23.27d, 26.71d, 23.88d}
                , {24.06d, 30.77d, 26.47d, 26.02d, 26.6d, 23.66d, 25.91d, 24.97d, 27.08d, 27.96d}
                , {25.88d, 26.12d, 23.41d, 24.68d, 26.4d, 26.93d, 27.68d, 22.2d, 25.93d, 27.81d}};




        // Provides a second set of 30 values, used for another normality test, its moments, and
        // cpkmode3.
        double[] values2 = {2.4029d, 2.3249d, 2.3047d, 2.5263d, 2.5909d, 2.3578d, 2.5821d, 2.44d, 2.4934d, 2.584d,
                2.5346d, 2.5114d, 2.5624d, 2.5841d, 2.3223d, 2.4569d, 2.4059d, 2.4965d, 2.3274d, 2.5973d,
                2.4958d, 2.5434d, 2.3094d, 2.5677d, 2.5611d, 2.3522d, 2.4986d, 2.4339d, 2.4589d, 2.4441d};
        // C4 and D2 estimates are printed from the same grouped data so the two short-term sigmas
        // can be compared.
        System.out.printf("\nshortTremSigmaC4: %.4f ",Calculator.shortTremSigmaC4(values1));
        System.out.printf("\nshortTremSigmaD2: %.4f ",Calculator.shortTremSigmaD2(values1));
        System.out.printf("\nStd Dev S: %.4f ",Calculator.calcStdDevS(values));
        System.out.printf(" |  Std Dev P: %.4f ",Calculator.calcStdDevP(values));
        double skewness = Calculator.Skewness(values);
        double skewnessP =Calculator.SkewnessP(values);
        double kurtosis = Calculator.Kurtosis(values);

        System.out.println(String.format("Skewness: %.4f  |  kurtosis:%.4f  | SkewnessP: %.4f", skewness,kurtosis,skewnessP));

        ADTestForm ad = NormalJudge.AnDartest(values,0.05D);
        System.out.println(String.format("AD: %.4f  |  P:%.4f  |  IsNormal:%s", ad.getAD(),ad.getP(),ad.getIsNormal()));
        ADTestForm ad2 = NormalJudge.AnDartest(values2,0.05D);
        System.out.println(String.format("2: 【AD: %.4f  |  P:%.4f  |  IsNormal:%s】", ad2.getAD(),ad2.getP(),ad2.getIsNormal()));
        skewness = Calculator.Skewness(values2);
        skewnessP =Calculator.SkewnessP(values2);
        kurtosis = Calculator.Kurtosis(values2);
        System.out.println(String.format("2: Skewness: %.4f  |  kurtosis:%.4f  | SkewnessP: %.4f", skewness,kurtosis,skewnessP));
        // Variance of the 50 values, first with the n - 1 divisor and then with the n divisor.
        System.out.println(String.format("varianceS: %.4f  |  varianceP:%.4f  ",Calculator.calcVarianceS(values),Calculator.calcVarianceP(values)));

        // The flat and grouped calls share the same 50 values and the same three limits; the flat
        // call also passes 10, which equals the row length of values1.
        CPKEntity cpkmode1 = CPKCalculator.calculate(values,10,28.0D,23.0D,25.5D);
        CPKEntity cpkmode2 = CPKCalculator.calculate(values1,28.0D,23.0D,25.5D);
        CPKEntity cpkmode3 = CPKCalculator.calculate(values2,2.6D,2.3D,2.45D);
        // The format fields come in Cpk/Ppk pairs for the three models, followed by the failure
        // rates of models 1 and 3.
        System.out.println(String.format("cpkmode1: (%.4f,  %.4f) \ncpkmode2: (%.4f,  %.4f) \ncpkmode3: (%.4f,  %.4f) \nProcessfailurerate: (1-- %.4f, 3-- %.4f) "
                ,cpkmode1.getCpk(),cpkmode1.getPpk(),cpkmode2.getCpk(),cpkmode2.getPpk(),cpkmode3.getCpk(),cpkmode3.getPpk(),cpkmode1.getProcessfailurerate(),cpkmode3.getProcessfailurerate()));

        System.out.println("\n");
        System.out.println(cpkmode3.toString());
        // The grade codes of cpkmode3 are turned into text through the instance returned by
        // GradeCourt.getInstance.
        System.out.println(GradeCourt.getInstance().CaGradeJudge(cpkmode3.getCaGrade()));
        System.out.println(GradeCourt.getInstance().CPKGradeJudge(cpkmode3.getCpkGrade()));

        double[] emptyData = emptyData();
        // Empty input with only an upper limit exercises the empty, one-sided path.
        CPKEntity cpkmode4 = CPKCalculator.calculate(emptyData,1D,null,0D);
        // Prints what CPKCalculator returned for the zero-length input.
        System.out.println(String.format("cpkmode4: (%.4f,  %.4f) ", cpkmode4.getCpk(),cpkmode4.getPpk()));
    }

    /**
     * Removing index 0 twice deletes "1" and then "2", because ArrayList shifts later elements
     * left after each removal; the second line prints 3 and 4.
     */
    private static void testListRemove(){

        ArrayList<String> list = new ArrayList<String>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        System.out.println(String.format("0: %s  |  1:%s  ",list.get(0),list.get(1)));
        list.remove(0);
        list.remove(0);
        System.out.println(String.format("0: %s  |  1:%s  ",list.get(0),list.get(1)));

    }

    /**
     * Returns a zero-length array rather than null, so callers receive an array of length 0 rather
     * than a null reference.
     */
    private static double[] emptyData(){
        return new double[0];
    }
}
