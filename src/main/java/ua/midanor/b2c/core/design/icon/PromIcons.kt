/*
 * Groups the design system's vector icons into two sets, each reached through an empty object
 * nested in PromIcons. The getAll extensions on PromIcons.Default and PromIcons.Logo build a new
 * list of that set's icons on each call, in the order written. The grids in ComposableSingletons
 * and the two previews here read only these lists, so an icon that is imported but not added to
 * its list never appears in them. Both getAll functions are @Composable, so they can only be
 * called from composable code such as those lambdas and the preview bodies.
 */
package ua.midanor.b2c.core.design.icon

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.default_.AlertCircle
import ua.midanor.b2c.core.design.icon.default_.AlertCircleFilled
import ua.midanor.b2c.core.design.icon.default_.AlertYellow
import ua.midanor.b2c.core.design.icon.default_.Approve
import ua.midanor.b2c.core.design.icon.default_.Archive
import ua.midanor.b2c.core.design.icon.default_.Archive2
import ua.midanor.b2c.core.design.icon.default_.ArrowBack
import ua.midanor.b2c.core.design.icon.default_.ArrowDown
import ua.midanor.b2c.core.design.icon.default_.ArrowForward
import ua.midanor.b2c.core.design.icon.default_.ArrowRestore
import ua.midanor.b2c.core.design.icon.default_.ArrowUp
import ua.midanor.b2c.core.design.icon.default_.Avto
import ua.midanor.b2c.core.design.icon.default_.B2B
import ua.midanor.b2c.core.design.icon.default_.B2C
import ua.midanor.b2c.core.design.icon.default_.Bag
import ua.midanor.b2c.core.design.icon.default_.Bag2
import ua.midanor.b2c.core.design.icon.default_.Block
import ua.midanor.b2c.core.design.icon.default_.Bonuses
import ua.midanor.b2c.core.design.icon.default_.BoxMark
import ua.midanor.b2c.core.design.icon.default_.Branch
import ua.midanor.b2c.core.design.icon.default_.Calendar
import ua.midanor.b2c.core.design.icon.default_.Camera
import ua.midanor.b2c.core.design.icon.default_.Cancel
import ua.midanor.b2c.core.design.icon.default_.Card
import ua.midanor.b2c.core.design.icon.default_.Cart
import ua.midanor.b2c.core.design.icon.default_.Category
import ua.midanor.b2c.core.design.icon.default_.CategorySearch
import ua.midanor.b2c.core.design.icon.default_.Chat
import ua.midanor.b2c.core.design.icon.default_.Check
import ua.midanor.b2c.core.design.icon.default_.CheckSteps
import ua.midanor.b2c.core.design.icon.default_.CheckStepsFilled
import ua.midanor.b2c.core.design.icon.default_.Circle
import ua.midanor.b2c.core.design.icon.default_.CircleArrowDown
import ua.midanor.b2c.core.design.icon.default_.CircleArrowUp
import ua.midanor.b2c.core.design.icon.default_.Clip
import ua.midanor.b2c.core.design.icon.default_.Clock
import ua.midanor.b2c.core.design.icon.default_.ClockFill
import ua.midanor.b2c.core.design.icon.default_.Close
import ua.midanor.b2c.core.design.icon.default_.CloseBold
import ua.midanor.b2c.core.design.icon.default_.Clothes
import ua.midanor.b2c.core.design.icon.default_.Company
import ua.midanor.b2c.core.design.icon.default_.Connections
import ua.midanor.b2c.core.design.icon.default_.Copy
import ua.midanor.b2c.core.design.icon.default_.Crop
import ua.midanor.b2c.core.design.icon.default_.Dark
import ua.midanor.b2c.core.design.icon.default_.DarkFilled
import ua.midanor.b2c.core.design.icon.default_.Delete
import ua.midanor.b2c.core.design.icon.default_.DeleteOrder
import ua.midanor.b2c.core.design.icon.default_.Delivery
import ua.midanor.b2c.core.design.icon.default_.DeliveryTruck
import ua.midanor.b2c.core.design.icon.default_.Dislike
import ua.midanor.b2c.core.design.icon.default_.Down
import ua.midanor.b2c.core.design.icon.default_.Edit
import ua.midanor.b2c.core.design.icon.default_.Email
import ua.midanor.b2c.core.design.icon.default_.Exit
import ua.midanor.b2c.core.design.icon.default_.EyeClose
import ua.midanor.b2c.core.design.icon.default_.EyeOpen
import ua.midanor.b2c.core.design.icon.default_.Filters
import ua.midanor.b2c.core.design.icon.default_.Flash
import ua.midanor.b2c.core.design.icon.default_.FlyBox
import ua.midanor.b2c.core.design.icon.default_.FlyBoxFill
import ua.midanor.b2c.core.design.icon.default_.Gift
import ua.midanor.b2c.core.design.icon.default_.Heart
import ua.midanor.b2c.core.design.icon.default_.HeartFill
import ua.midanor.b2c.core.design.icon.default_.Help
import ua.midanor.b2c.core.design.icon.default_.History
import ua.midanor.b2c.core.design.icon.default_.Home
import ua.midanor.b2c.core.design.icon.default_.Iban
import ua.midanor.b2c.core.design.icon.default_.Infinite
import ua.midanor.b2c.core.design.icon.default_.Info
import ua.midanor.b2c.core.design.icon.default_.Laptop
import ua.midanor.b2c.core.design.icon.default_.Left
import ua.midanor.b2c.core.design.icon.default_.Lifebuoy
import ua.midanor.b2c.core.design.icon.default_.Light
import ua.midanor.b2c.core.design.icon.default_.Like
import ua.midanor.b2c.core.design.icon.default_.Lock
import ua.midanor.b2c.core.design.icon.default_.Logout
import ua.midanor.b2c.core.design.icon.default_.Menu
import ua.midanor.b2c.core.design.icon.default_.Microphone
import ua.midanor.b2c.core.design.icon.default_.Mop
import ua.midanor.b2c.core.design.icon.default_.More
import ua.midanor.b2c.core.design.icon.default_.MoreVertical
import ua.midanor.b2c.core.design.icon.default_.Notification
import ua.midanor.b2c.core.design.icon.default_.Ok
import ua.midanor.b2c.core.design.icon.default_.Orders
import ua.midanor.b2c.core.design.icon.default_.Paper
import ua.midanor.b2c.core.design.icon.default_.Payment
import ua.midanor.b2c.core.design.icon.default_.Phone
import ua.midanor.b2c.core.design.icon.default_.Photo
import ua.midanor.b2c.core.design.icon.default_.PickUp
import ua.midanor.b2c.core.design.icon.default_.PickUpYellow
import ua.midanor.b2c.core.design.icon.default_.Picture
import ua.midanor.b2c.core.design.icon.default_.PictureFill
import ua.midanor.b2c.core.design.icon.default_.Pin
import ua.midanor.b2c.core.design.icon.default_.Plane
import ua.midanor.b2c.core.design.icon.default_.Planet
import ua.midanor.b2c.core.design.icon.default_.Play
import ua.midanor.b2c.core.design.icon.default_.Play2
import ua.midanor.b2c.core.design.icon.default_.Plus
import ua.midanor.b2c.core.design.icon.default_.PlusCircle
import ua.midanor.b2c.core.design.icon.default_.Popular
import ua.midanor.b2c.core.design.icon.default_.PopularYellow
import ua.midanor.b2c.core.design.icon.default_.presenceSure
import ua.midanor.b2c.core.design.icon.default_.protected
import ua.midanor.b2c.core.design.icon.default_.quote
import ua.midanor.b2c.core.design.icon.default_.Region
import ua.midanor.b2c.core.design.icon.default_.Respond
import ua.midanor.b2c.core.design.icon.default_.Return
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.icon.default_.Rotation
import ua.midanor.b2c.core.design.icon.default_.Sale
import ua.midanor.b2c.core.design.icon.default_.Search
import ua.midanor.b2c.core.design.icon.default_.SeeReview
import ua.midanor.b2c.core.design.icon.default_.Service
import ua.midanor.b2c.core.design.icon.default_.Settings
import ua.midanor.b2c.core.design.icon.default_.Share
import ua.midanor.b2c.core.design.icon.default_.Shield
import ua.midanor.b2c.core.design.icon.default_.Similar
import ua.midanor.b2c.core.design.icon.default_.Smartphone
import ua.midanor.b2c.core.design.icon.default_.Smile
import ua.midanor.b2c.core.design.icon.default_.SmileFine
import ua.midanor.b2c.core.design.icon.default_.SmileMsg
import ua.midanor.b2c.core.design.icon.default_.SmileMsgYellow
import ua.midanor.b2c.core.design.icon.default_.SmileYellow
import ua.midanor.b2c.core.design.icon.default_.Sorting
import ua.midanor.b2c.core.design.icon.default_.SpecialOffers
import ua.midanor.b2c.core.design.icon.default_.Spinner
import ua.midanor.b2c.core.design.icon.default_.Star
import ua.midanor.b2c.core.design.icon.default_.StarFill
import ua.midanor.b2c.core.design.icon.default_.Store
import ua.midanor.b2c.core.design.icon.default_.Support
import ua.midanor.b2c.core.design.icon.default_.Tablet
import ua.midanor.b2c.core.design.icon.default_.Telegram
import ua.midanor.b2c.core.design.icon.default_.TopSeller
import ua.midanor.b2c.core.design.icon.default_.Tracking
import ua.midanor.b2c.core.design.icon.default_.Unarchive
import ua.midanor.b2c.core.design.icon.default_.Up
import ua.midanor.b2c.core.design.icon.default_.User
import ua.midanor.b2c.core.design.icon.default_.Wallet
import ua.midanor.b2c.core.design.icon.default_.Warning
import ua.midanor.b2c.core.design.icon.logo.Bigl
import ua.midanor.b2c.core.design.icon.logo.DeliveryAuto
import ua.midanor.b2c.core.design.icon.logo.Facebook
import ua.midanor.b2c.core.design.icon.logo.Google
import ua.midanor.b2c.core.design.icon.logo.Instagram
import ua.midanor.b2c.core.design.icon.logo.InternationalDelivery
import ua.midanor.b2c.core.design.icon.logo.Justin
import ua.midanor.b2c.core.design.icon.logo.KabanchikLogo
import ua.midanor.b2c.core.design.icon.logo.Kazpost
import ua.midanor.b2c.core.design.icon.logo.Liqpay
import ua.midanor.b2c.core.design.icon.logo.Masstercard
import ua.midanor.b2c.core.design.icon.logo.MeestExpress
import ua.midanor.b2c.core.design.icon.logo.NovaPoshta
import ua.midanor.b2c.core.design.icon.logo.PaymentByParts
import ua.midanor.b2c.core.design.icon.logo.PaymentByPartsOutlined
import ua.midanor.b2c.core.design.icon.logo.Pickup
import ua.midanor.b2c.core.design.icon.logo.PrivatPoshta
import ua.midanor.b2c.core.design.icon.logo.Prom
import ua.midanor.b2c.core.design.icon.logo.PromCertificate
import ua.midanor.b2c.core.design.icon.logo.PromOplata
import ua.midanor.b2c.core.design.icon.logo.PromOplataBigPurple
import ua.midanor.b2c.core.design.icon.logo.PromOplataBigWhite
import ua.midanor.b2c.core.design.icon.logo.PromShipping
import ua.midanor.b2c.core.design.icon.logo.PromUkraine
import ua.midanor.b2c.core.design.icon.logo.PromWhite
import ua.midanor.b2c.core.design.icon.logo.Rozetka
import ua.midanor.b2c.core.design.icon.logo.RozetkaPay
import ua.midanor.b2c.core.design.icon.logo.Sdek
import ua.midanor.b2c.core.design.icon.logo.Skype
import ua.midanor.b2c.core.design.icon.logo.Subscription
import ua.midanor.b2c.core.design.icon.logo.Tastamat
import ua.midanor.b2c.core.design.icon.logo.Telegram
import ua.midanor.b2c.core.design.icon.logo.Ukraine
import ua.midanor.b2c.core.design.icon.logo.UkrPoshta
import ua.midanor.b2c.core.design.icon.logo.VchasnoKassa
import ua.midanor.b2c.core.design.icon.logo.Viber
import ua.midanor.b2c.core.design.icon.logo.Visa
import ua.midanor.b2c.core.design.icon.logo.Whatsapp
import ua.midanor.b2c.core.design.icon.logo.YellowDelivery
import ua.midanor.b2c.core.design.icon.logo.Youtube
import ua.midanor.b2c.core.design.preview.PreviewContainer

/**
 * Base icon sets of the design system.
 */
object PromIcons {
  /**
   * Empty object used only as a receiver, so the default set's extensions, such as getAll, are
   * written as PromIcons.Default.getAll(). It carries no state, so calling getAll more than once
   * returns lists with the same icons.
   */
  object Default
  /**
   * Same role as Default, for the logo set; keeping the two receivers apart lets each set have its
   * own getAll with the same name.
   */
  object Logo
}

/**
 * Returns the default icons in the order written, which is the order the 36dp grid in lambda1
 * fills, row by row. The body runs with PromIcons.Default as its implicit receiver, so names
 * declared as members or extensions on it need no qualifier. Telegram is imported from both the
 * default_ and logo packages and is written unqualified in both lists, so check both declarations
 * when changing either one. The `protected` entry is escaped in backticks because the name is also
 * a Kotlin visibility modifier. To add an icon, add both its import and an entry in this list.
 */
@Composable
internal fun PromIcons.Default.getAll() = listOf(
    AlertCircle,
    AlertCircleFilled,
    AlertYellow,
    Approve,
    Archive,
    Archive2,
    ArrowBack,
    ArrowDown,
    ArrowForward,
    ArrowRestore,
    ArrowUp,
    Avto,
    B2B,
    B2C,
    Bag,
    Bag2,
    Block,
    Bonuses,
    BoxMark,
    Branch,
    Calendar,
    Camera,
    Cancel,
    Card,
    Cart,
    Category,
    CategorySearch,
    Chat,
    Check,
    CheckSteps,
    CheckStepsFilled,
    Circle,
    CircleArrowDown,
    CircleArrowUp,
    Clip,
    Clock,
    ClockFill,
    Close,
    CloseBold,
    Clothes,
    Company,
    Connections,
    Copy,
    Crop,
    Dark,
    DarkFilled,
    Delete,
    DeleteOrder,
    Delivery,
    DeliveryTruck,
    Dislike,
    Down,
    Edit,
    Email,
    Exit,
    EyeClose,
    EyeOpen,
    Filters,
    Flash,
    FlyBox,
    FlyBoxFill,
    Gift,
    Heart,
    HeartFill,
    Help,
    History,
    Home,
    Iban,
    Infinite,
    Info,
    Laptop,
    Left,
    Lifebuoy,
    Light,
    Like,
    Lock,
    Logout,
    Menu,
    Microphone,
    Mop,
    More,
    MoreVertical,
    Notification,
    Ok,
    Orders,
    Paper,
    Payment,
    Phone,
    Photo,
    PickUp,
    PickUpYellow,
    Picture,
    PictureFill,
    Pin,
    Plane,
    Planet,
    Play,
    Play2,
    Plus,
    PlusCircle,
    Popular,
    PopularYellow,
    presenceSure,
    `protected`,
    quote,
    Region,
    Respond,
    Return,
    Right,
    Rotation,
    Sale,
    Search,
    SeeReview,
    Service,
    Settings,
    Share,
    Shield,
    Similar,
    Smartphone,
    Smile,
    SmileFine,
    SmileMsg,
    SmileMsgYellow,
    SmileYellow,
    Sorting,
    SpecialOffers,
    Spinner,
    Star,
    StarFill,
    Store,
    Support,
    Tablet,
    Telegram,
    TopSeller,
    Tracking,
    Unarchive,
    Up,
    User,
    Wallet,
    Warning,
)

/**
 * Returns the logo set, also in the order written, and it holds 40 entries. In lambda2 each cell
 * is at least 64dp wide, so a grid 360dp wide fits 5 columns (6 × 64 = 384 is too wide), and the
 * 40 logos fill 8 rows. Pickup here and PickUp in the default list are different names, because
 * Kotlin identifiers are case-sensitive. Logos are drawn with tint turned off, so their own colors
 * show.
 */
@Composable
internal fun PromIcons.Logo.getAll() = listOf(
    Bigl,
    DeliveryAuto,
    Facebook,
    Google,
    Instagram,
    InternationalDelivery,
    Justin,
    KabanchikLogo,
    Kazpost,
    Liqpay,
    Masstercard,
    MeestExpress,
    NovaPoshta,
    PaymentByParts,
    PaymentByPartsOutlined,
    Pickup,
    PrivatPoshta,
    Prom,
    PromCertificate,
    PromOplata,
    PromOplataBigPurple,
    PromOplataBigWhite,
    PromShipping,
    PromUkraine,
    PromWhite,
    Rozetka,
    RozetkaPay,
    Sdek,
    Skype,
    Subscription,
    Tastamat,
    Telegram,
    Ukraine,
    UkrPoshta,
    VchasnoKassa,
    Viber,
    Visa,
    Whatsapp,
    YellowDelivery,
    Youtube,
)

@ThemedPreviews
@Composable
private fun PromIconsDefaultPreview() {
    PreviewContainer {
        // The list that getAll returns is the last expression of the PreviewContainer lambda and
        // is not passed to any composable here. The grids that draw the icons are lambda1 and
        // lambda2 in ComposableSingletons.
        PromIcons.Default.getAll()
    }
}

/**
 * Preview for the logo set, built the same way as the default-set preview and with the same
 * annotations.
 */
@ThemedPreviews
@Composable
private fun PromIconsLogosPreview() {
    PreviewContainer {
        // Calls the Logo receiver's getAll rather than the Default one. The call runs inside
        // PreviewContainer, and its result is not drawn here.
        PromIcons.Logo.getAll()
    }
}
