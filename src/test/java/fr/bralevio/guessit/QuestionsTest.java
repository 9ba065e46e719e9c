/*
 * Runs the pack quiz GIQuestions, which asks the question that the chosen pack's file points to
 * and checks the typed answer. pack.dat picks the pack ("01" to "04"), packN.dat holds "AQ" plus
 * the next question number, and resopackN.dat holds the three-digit count of right answers. A
 * right answer advances both files and a wrong one writes nothing. Tests start either from the
 * pack list or directly after writing these files.
 */
package fr.bralevio.guessit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

/** The pack quiz: GIQuestions unlocks the words of packs 1 to 4. */
public class QuestionsTest extends GameTest {

    /**
     * The quiz reads the field when OK is tapped, so the text must be set first.
     */
    static void answer(GIQuestions quiz, String answer) {
        ((EditText) quiz.findViewById(R.id.rep)).setText(answer);
        tap(quiz, R.id.bok);
    }

    @Test
    public void aRightAnswerUnlocksTheWordAndShowsTheNextQuestion() throws Exception {
        GIPack packs = PackTest.packsFromTheMenu();
        tap(packs, R.id.gip1);
        GIQuestions quiz = next(packs, GIQuestions.class);
        assertEquals("001", text(quiz, R.id.numero));
        assertEquals(quiz.getString(R.string.p1q1) + ".", text(quiz, R.id.def));
        // Spaces around the answer, upper case and a leading "The " are all accepted as the right
        // answer.
        answer(quiz, " The " + quiz.getString(R.string.p1m1).toUpperCase() + " ");
        assertEquals(quiz.getString(R.string.qcorrecttt), text(quiz, R.id.infobq));
        // Question 1 answered: the next question is 002, and one answer is counted.
        assertEquals("AQ002", read("pack1.dat"));
        assertEquals("001", read("resopack1.dat"));
        tap(quiz, R.id.bobouiq);
        assertEquals("002", text(quiz, R.id.numero));
        assertTrue(shown(quiz, R.id.bok));

        // Back returns to the pack list, which now shows 001/100 for pack 1.
        quiz.onBackPressed();
        packs = next(quiz, GIPack.class);
        assertEquals("Pack 1 \n001/100", text(packs, R.id.gip1));
    }

    @Test
    public void aWrongOrEmptyAnswerWritesNothingAndAsksAgain() throws Exception {
        // With no menu start, pack.dat alone chooses pack 1, and pack1.dat puts the quiz on
        // question 7.
        write("pack.dat", "01");
        write("pack1.dat", "AQ007");
        GIQuestions quiz = start(GIQuestions.class);
        // An empty answer counts as wrong just like a wrong word, and the same question stays.
        for (String wrong : new String[] {"nothing like it", ""}) {
            answer(quiz, wrong);
            assertEquals(quiz.getString(R.string.qfaux), text(quiz, R.id.infobq));
            tap(quiz, R.id.bobouiq);
            assertEquals("007", text(quiz, R.id.numero));
        }
        assertEquals("AQ007", read("pack1.dat"));
        // A wrong answer does not even create the count file.
        assertFalse(context().getFileStreamPath("resopack1.dat").exists());
    }

    @Test
    public void question100AnsweredRightEndsThePack() throws Exception {
        write("pack.dat", "01");
        write("pack1.dat", "AQ100");
        GIQuestions quiz = start(GIQuestions.class);
        // Answering question 100 moves the code to AQ101 and the count to 100.
        answer(quiz, quiz.getString(R.string.p1m100));
        assertEquals("AQ101", read("pack1.dat"));
        assertEquals("100", read("resopack1.dat"));
        tap(quiz, R.id.bobouiq);
        // The first OK after the last question shows the finished message and hides the answer
        // button. The second OK returns to the pack list.
        assertEquals(quiz.getString(R.string.packfini), text(quiz, R.id.infobq));
        assertFalse(shown(quiz, R.id.bok));
        tap(quiz, R.id.bobouiq);
        opened(quiz, GIPack.class);
    }

    @Test
    public void packTwoUsesItsOwnFiles() throws Exception {
        start(MainActivity.class);
        write("pack2.dat", "AQ005");
        GIPack packs = start(GIPack.class);
        tap(packs, R.id.gip2);
        GIQuestions quiz = next(packs, GIQuestions.class);
        // The question comes from pack 2's strings at question 5.
        assertEquals(quiz.getString(R.string.p2q5) + ".", text(quiz, R.id.def));
        answer(quiz, quiz.getString(R.string.p2m5));
        assertEquals("AQ006", read("pack2.dat"));
        assertEquals("005", read("resopack2.dat"));
        // Pack 1's files stay at their first question and a zero count.
        assertEquals("AQ001", read("pack1.dat"));
        assertEquals("000", read("resopack1.dat"));
    }
}
