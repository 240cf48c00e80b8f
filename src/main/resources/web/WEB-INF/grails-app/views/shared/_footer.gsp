<div id="footer">
    <p>Brooklyn Web Console</p>
</div>
