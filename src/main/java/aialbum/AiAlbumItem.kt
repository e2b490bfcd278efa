package aialbum

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hm.bean.AlbumInfo
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * One AI album type in the album settings list: the album's info from the device, its type
 * number and the package that unlocks it, if any. All rows share one layout (item type 0).
 */
class AiAlbumItem : MultiItemEntity {
    var albumInfo: AlbumInfo? = null
    var albumType: Int = 0
    var payInfo: PayInfoBean? = null

    override val itemType: Int
        get() = 0
}
