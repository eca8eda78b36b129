/*
 * Drives one refresh header through pull, release and end, and checks which of its two images
 * shows at each stage.
 */
package widget.refresh;

import android.view.View;

import com.dalvovel.presentation.R;
import com.dalvovel.testing.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The pull-to-refresh header: pulling shows the growing picture, releasing the running animation, the end the picture again. */
public class DalvovelRefreshViewHolderTest extends AppTest {

    @Test
    public void headerFollowsThePull() {
        // The header view exists as soon as the holder is built, so its images are looked up once
        // and reused for every check.
        DalvovelRefreshViewHolder holder = new DalvovelRefreshViewHolder(app(), false);
        View header = holder.getRefreshHeaderView();
        View show = header.findViewById(R.id.image_show);
        View refreshing = header.findViewById(R.id.image_refreshing);

        holder.changeToPullDown();
        // A half pull must already give the growing picture a background.
        holder.handleScale(0.5f, 40);
        assertNotNull(show.getBackground());
        // On release the picture gives way to the running animation.
        holder.changeToReleaseRefresh();
        assertEquals(View.GONE, show.getVisibility());
        assertEquals(View.VISIBLE, refreshing.getVisibility());
        // When the refresh ends, the picture comes back and the animation is hidden.
        holder.onEndRefreshing();
        assertEquals(View.VISIBLE, show.getVisibility());
        assertEquals(View.GONE, refreshing.getVisibility());
    }
}
